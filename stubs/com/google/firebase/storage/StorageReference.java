package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

/** Stand-in for the Firebase Storage client: the path of one file, its segments joined by "/". */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Succeeds with the http URL that serves the stored file; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        if (storage.files.containsKey(path)) {
            source.setResult(Uri.parse("http://127.0.0.1:" + storage.port + "/" + Uri.encode(path, "/")));
        } else {
            source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return source.getTask();
    }

    /** Stores the bytes of the file that the Uri names under this path. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(storage, path, uri);
    }
}
