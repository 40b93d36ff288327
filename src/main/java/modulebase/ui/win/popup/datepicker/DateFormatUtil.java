/*
 * Formats an epoch-millisecond time in the device's default time zone with a fixed Chinese locale.
 * A new SimpleDateFormat is made on every call, so no formatter is shared between threads.
 */
package modulebase.ui.win.popup.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text of the dates the picker gives: "yyyy-MM-dd", with the time "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtil {

    public static String formatDate(long timeMillis, boolean showTime) {
        String pattern = showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }
}
