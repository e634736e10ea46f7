// Stand-in for Firebase's FirebaseInstanceId: Firebase Cloud Messaging needs Google Play services and
// Google's servers, neither of which can be had here. Only the members the app calls.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The push token of this install (made once a process here).
     */
    public String getToken() {
        return token;
    }
}
