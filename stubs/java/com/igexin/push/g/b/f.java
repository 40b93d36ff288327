package com.igexin.push.g.b;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: the
 * task that reports back after a poll. With no push server here it has nothing to report.
 */
public class f {
    private static f instance;

    public static f i() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public void j() {
    }
}
