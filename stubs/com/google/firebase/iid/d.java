package com.google.firebase.iid;

/** Stand-in for the push library's constants: g is the app version that token records carry. */
public class d {
    public static final String g = "1";
}
