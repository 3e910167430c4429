package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for the push token store: it keeps the record in memory and makes random tokens. */
public class h {
    public a_2 b;

    /** A new random token. */
    public String a() {
        return UUID.randomUUID().toString();
    }

    /** A token record: the token and the app version it was issued for. */
    public static class a_2 {
        public final String a;
        private final String version;

        public a_2(String token, String version) {
            a = token;
            this.version = version;
        }

        /** Stale when issued for another app version. */
        public boolean b(String appVersion) {
            return !version.equals(appVersion);
        }
    }
}
