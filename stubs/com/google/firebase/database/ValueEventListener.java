// Stand-in for the Firebase Realtime Database (not served here): listener for the value of a node.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
