package com.igexin.push.util;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: a(time)
 * tells whether the time is in the quiet period, b() whether polling is allowed. The stand-in has
 * no quiet period and never polls.
 */
public class a_2 {

    public static boolean a(long time) {
        return false;
    }

    public static boolean b() {
        return false;
    }
}
