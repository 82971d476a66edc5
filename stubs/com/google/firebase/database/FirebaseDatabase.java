package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's FirebaseDatabase, written for this project: hands out the root reference of the local tree (see DatabaseReference). */
public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
