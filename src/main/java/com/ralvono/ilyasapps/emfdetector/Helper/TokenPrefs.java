/*
 * Opens the app-private "token_prefs" file on construction; the push test reads the stored token
 * from it under "firebase_token".
 */
package com.ralvono.ilyasapps.emfdetector.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences file that holds the push token. */
public class TokenPrefs {
    public final SharedPreferences preferences;

    public TokenPrefs(Context context) {
        preferences = context.getSharedPreferences("token_prefs", Context.MODE_PRIVATE);
    }
}
