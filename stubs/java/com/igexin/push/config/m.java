package com.igexin.push.config;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: its
 * settings; G is the poll interval in milliseconds.
 */
public class m {
    public static long G = 3600000L;
}
