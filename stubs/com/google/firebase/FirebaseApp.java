package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseApp, written for this project: nothing to set up, as the database stand-in reads a local file. */
public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
