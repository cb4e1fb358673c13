package com.google.firebase.storage;

/** Stand-in for the Firebase Storage client: told how far an upload has got. */
public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
