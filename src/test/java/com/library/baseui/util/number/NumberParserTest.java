/*
 * Checks that the parse helpers trim, and that they return the default for null, empty or
 * malformed text. It also checks that add gives exact decimal sums such as 0.1 + 0.2 = 0.3, which
 * plain double addition does not.
 */
package com.library.baseui.util.number;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberParserTest {

    @Test
    public void malformedTextGivesTheDefault() {
        assertEquals(12, NumberParser.parseInt(" 12 "));
        assertEquals(0, NumberParser.parseInt(null));
        assertEquals(-1, NumberParser.parseInt("abc", -1));
        // 12.5 is not an int, so the default comes back instead of 12.
        assertEquals(-1, NumberParser.parseInt("12.5", -1));
        assertEquals(90000L, NumberParser.parseLong("90000", 0L));
        assertEquals(4.5f, NumberParser.parseFloat("4.5", 0), 0f);
        assertEquals(0.0, NumberParser.parseDouble(""), 0.0);
        assertEquals(2.0, NumberParser.parseDouble("x", 2.0), 0.0);
    }

    @Test
    public void addCarriesNoBinaryError() {
        assertEquals(0.3, NumberParser.add(0.1, 0.2), 0.0);
        assertEquals(20.03, NumberParser.add(10.01, 10.02), 0.0);
    }
}
