package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client: the in-process tree never fails a read. */
public class DatabaseError {
}
