package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's DatabaseError, written for this project: the database file could not be read. */
public class DatabaseError {
}
