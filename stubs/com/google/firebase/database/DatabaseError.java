// Stand-in for the Firebase Realtime Database (not served here): a refusal by the server; this one
// never refuses, so none is made.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
