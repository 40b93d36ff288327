package com.igexin.push.core;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: state
 * flags of the push connection and the time of the last poll. The stand-in never connects, so the
 * flags stay false and the poll task finds no work.
 */
public class f_2 {
    public static boolean l;
    public static boolean h;
    public static boolean i;
    public static long D;
}
