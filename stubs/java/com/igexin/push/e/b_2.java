package com.igexin.push.e;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: the
 * sender of a poll to the push server. There is no push server here, so nothing is sent.
 */
public class b_2 {
    private static b_2 instance;

    public static b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void g() {
    }
}
