/*
 * getInstance works without an initialized FirebaseApp, unlike Firebase's, which throws.
 */
package com.google.firebase.iid;

/** Stand-in for the push token holder: tokens are issued on the device, no server. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    public final h a = new h();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** The stored token record, or null before one is issued. */
    public h.a_2 b() {
        return a.b;
    }
}
