/*
 * Formats an integer amount in hundredths as a decimal string with two places, keeping a leading
 * minus sign.
 */
package modulebase.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyFormatter {

    public static String formatMoney(int money) {
        return formatMoney(Long.valueOf(money));
    }

    /**
     * Treats the value as hundredths: 5 gives "0.05", 42 gives "0.42", 12345 gives "123.45" and -7
     * gives "-0.07", the sign being stripped first and restored at the end.
     */
    public static String formatMoney(Long money) {

        Pattern pattern = java.util.regex.Pattern.compile(

        "\\-?[0-9]+");

        Matcher matcher = pattern.matcher(money.toString());

        if (!matcher.matches()) {

            return "0";

        } else {

            StringBuffer tempStr = new StringBuffer();
            String temp = money.toString();
            boolean flag = false;
            if (temp.charAt(0) == ('-')) {
                flag = true;
                temp = temp.substring(1);
            }
            if (temp.length() == 1) {
                tempStr.append("0.0");
                tempStr.append(temp);
            } else if (temp.length() == 2) {
                tempStr.append("0.");
                tempStr.append(temp);
            } else {
                // The integer part is copied one digit at a time from the right, so "123" is built
                // as "321", then reversed, and the last two digits of the original text are
                // appended as the fraction.
                int index = 1;
                temp = temp.substring(0, temp.length() - 2);
                while (index <= temp.length()) {
                    if ((index - 1) % 3 == 0 && index != 1) {
                        tempStr.append("");
                    }
                    tempStr.append(temp.substring(temp.length() - index,
                            temp.length() - index + 1));
                    index++;
                }
                tempStr.reverse().append(".")
                        .append(money.toString().substring(money.toString().length() - 2));
            }
            if (flag) {
                tempStr.insert(0, "-");
            }
            return tempStr.toString();
        }

    }
}
