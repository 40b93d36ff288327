/*
 * Holds one static debug flag, false until setDebug changes it.
 */
package com.library.baseui.util.config;

/**
 * Whether the library runs in debug mode.
 */
public class DebugConfig {

    public static boolean isDebug;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
