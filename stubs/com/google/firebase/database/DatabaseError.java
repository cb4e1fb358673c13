package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client: the in-process tree never fails a read. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
