package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's ValueEventListener, written for this project: receives a node's value or the failure. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
