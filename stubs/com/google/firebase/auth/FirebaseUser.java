package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the Firebase Authentication sign-in service: a signed-in user, never made here. */
public class FirebaseUser {

    public Task<Void> reauthenticate(AuthCredential credential) {
        return Tasks.forResult(null);
    }
}
