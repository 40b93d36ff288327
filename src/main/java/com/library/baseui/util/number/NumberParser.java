/*
 * Parses text into int, long, float or double after trimming it, falling back to a default, and
 * adds doubles through BigDecimal.
 */
package com.library.baseui.util.number;

import java.math.BigDecimal;

/**
 * Text to number with a default: null, blank or malformed text gives the default (0 when none is
 * given).
 */
public class NumberParser {

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // trim lets " 12 " parse; null throws inside the try and falls to the default, and so
            // does "1.5" for an int.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String text) {
        return parseDouble(text, 0);
    }

    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Adds in decimal, so 0.1 + 0.2 gives 0.3 and money sums carry no binary error.
     */
    public static double add(double a, double b) {
        // The exact decimal sum is turned back into the nearest double.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
