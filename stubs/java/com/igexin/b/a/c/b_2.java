package com.igexin.b.a.c;

import android.util.Log;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: its log.
 */
public class b_2 {

    public static void a(String message) {
        Log.d("Getui", message);
    }
}
