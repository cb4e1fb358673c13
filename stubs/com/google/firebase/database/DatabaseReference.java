package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client: a path in the tree that can be written. */
public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    /** Throws, as the real client does, on a path with '.', '#', '$', '[' or ']' in it. */
    public DatabaseReference child(String pathString) {
        if (pathString.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString);
        }
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.getInstance().pushKey());
    }

    /** Stores the value here, replacing what was there; null removes the node. */
    public void setValue(Object value) {
        FirebaseDatabase.getInstance().write(path, value);
    }
}
