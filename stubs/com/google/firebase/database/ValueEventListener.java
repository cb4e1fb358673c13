package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client: what a read reports to. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
