package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the push token service: the push host calls onTokenRefresh; no server. */
public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    /** Issues the given token as the device's fresh token record. */
    public static void a(String token) {
        FirebaseInstanceId.getInstance().a.b = new h.a_2(token, d.g);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
