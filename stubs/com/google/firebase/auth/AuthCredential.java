package com.google.firebase.auth;

/** Stand-in for the Firebase Authentication sign-in service: credentials to sign in with. */
public class AuthCredential {
}
