package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's DataSnapshot, written for this project: a node's value as plain Java values (Map, List, String, Long, Double, Boolean, or null when absent). */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
