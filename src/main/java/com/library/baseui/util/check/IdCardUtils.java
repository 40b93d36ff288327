/*
 * Validates and reads mainland resident ID numbers. isIdCard first checks length and digits, then
 * checks that the birthday from getBirthday is a real date no later than today. For the
 * 18-character form it then checks the weighted check character. getSex and getAge read the same
 * positions and assume a number that has already passed isIdCard.
 */
package com.library.baseui.util.check;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Mainland resident ID numbers: 18 characters (17 digits and a check digit, 0-9 or X) or the old
 * 15 digits. The birthday sits at 6-14 (6-12 as yyMMdd in the old form), the sex in the 17th
 * (15th) digit, odd for men.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() == 15) {
            // The old form has no check character, so only the digits and the birthday are tested.
            return idCard.matches("\\d{15}") && isDate(getBirthday(idCard));
        }
        if (idCard.length() != 18 || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isDate(getBirthday(idCard))) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight; the sum mod 11 indexes
        // CHECK_CODES, so a remainder of 2 requires X.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Lower-case x passes the pattern and is upper-cased here before the comparison.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * @return yyyyMMdd
     */
    public static String getBirthday(String idCard) {
        if (idCard.length() == 15) {
            // The old form stores a two-digit year, which is always read as 19yy.
            return "19" + idCard.substring(6, 12);
        }
        return idCard.substring(6, 14);
    }

    /**
     * @return "男" or "女"
     */
    public static String getSex(String idCard) {
        char sexDigit = idCard.length() == 15 ? idCard.charAt(14) : idCard.charAt(16);
        return (sexDigit - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * @return whole years of age today
     */
    public static String getAge(String idCard) {
        String birthday = getBirthday(idCard);
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(birthday.substring(0, 4));
        int monthDay = Integer.parseInt(birthday.substring(4));
        int age = now.get(Calendar.YEAR) - year;
        // Compares MMdd as numbers: with a birthday of 0615 and today 0301, 301 < 615, so the
        // birthday has not come yet this year and one year is taken off.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return String.valueOf(age);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birthday later than now also fails.
            return !date.after(new Date());
        } catch (Exception e) {
            return false;
        }
    }
}
