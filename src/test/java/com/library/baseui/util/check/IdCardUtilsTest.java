/*
 * Pins the identity-card and phone checks. An 18-character number passes only with the right final
 * check character, in either case of X, and a real date. A 15-digit number is read with a
 * two-digit year. Sex, birthday and age are read from the digits.
 */
package com.library.baseui.util.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class IdCardUtilsTest {

    @Test
    public void acceptsOnlyNumbersWithTheRightCheckDigitAndDate() {
        assertTrue(IdCardUtils.isIdCard("11010519491231002X"));
        assertTrue(IdCardUtils.isIdCard("11010519491231002x"));
        // The same digits as the first case with only the last character changed, so only the
        // check character can make this fail.
        assertFalse(IdCardUtils.isIdCard("110105194912310021"));
        // Month 13 in the birth date.
        assertFalse(IdCardUtils.isIdCard("11010519491331002X"));
        assertFalse(IdCardUtils.isIdCard("1101051949123100"));
        assertFalse(IdCardUtils.isIdCard(null));
        // The 15-digit form has no check character; its date is read as 491231.
        assertTrue(IdCardUtils.isIdCard("110105491231002"));
        assertFalse(IdCardUtils.isIdCard("110105491331002"));
    }

    @Test
    public void readsSexBirthdayAndAge() {
        // In these numbers the seventeenth digit is 2 for 女 and 1 for 男.
        assertEquals("女", IdCardUtils.getSex("11010519491231002X"));
        assertEquals("男", IdCardUtils.getSex("110101198001010010"));
        assertEquals("19491231", IdCardUtils.getBirthday("11010519491231002X"));
        // The 15-digit form gives the same eight-digit birthday, with 19 put before the two-digit
        // year.
        assertEquals("19491231", IdCardUtils.getBirthday("110105491231002"));
        // Born on 1 January, so this year's birthday has always passed.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1980),
                IdCardUtils.getAge("110101198001010010"));
    }

    @Test
    public void phoneNumbersAreElevenDigitMobiles() {
        assertTrue(PhoneUtils.isPhone("13812345678"));
        // A number starting 13 passes where one starting 12 does not, so the second digit is
        // checked as well as the length.
        assertFalse(PhoneUtils.isPhone("12812345678"));
        assertFalse(PhoneUtils.isPhone("1381234567"));
        // Spaces are not stripped, so a grouped number fails.
        assertFalse(PhoneUtils.isPhone("138 1234 5678"));
        assertFalse(PhoneUtils.isPhone(null));
    }
}
