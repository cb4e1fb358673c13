package com.google.firebase.auth;

/** Stand-in for the Firebase Authentication sign-in service: e-mail and password credentials. */
public class EmailAuthProvider {

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential();
    }
}
