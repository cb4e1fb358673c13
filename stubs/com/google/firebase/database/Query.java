package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Firebase Realtime Database client: a read of one path of the tree. */
public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    /** Reads the node once and reports it on the main thread, after this call has returned. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(FirebaseDatabase.getInstance().read(path)));
            }
        });
    }
}
