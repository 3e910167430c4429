/*
 * On each token refresh, reads the current Firebase instance ID token record, asks the service to
 * fetch a new one when no record exists or the record's check fails, and saves the record's value
 * in shared preferences under tokenKey.
 */
package com.ralvono.ilyasapps.emfdetector.Helper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.h;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    String tokenKey = "firebase_token";
    TokenPrefs tokenPrefs;

    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        h.a_2 tokenRecord = instanceId.b();

        // Missing or stale token: request a fresh one
        if ((tokenRecord == null || tokenRecord.b(com.google.firebase.iid.d.g))) {
            FirebaseInstanceIdService.a(instanceId.a.a());
        }

        String mToken = tokenRecord != null ? tokenRecord.a : null;
        tokenPrefs = new TokenPrefs(getApplicationContext());
        // apply() writes the change in the background, so onTokenRefresh does not wait for the
        // disk write.
        tokenPrefs.preferences.edit().putString(tokenKey, mToken).apply();
    }
}
