/*
 * valueOrDefault returns the fallback for null or empty text and otherwise its string form;
 * fromHtml returns empty for empty input and otherwise parses HTML with the call matching the API
 * level.
 */
package modulebase.util;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

public class TextHelper {

    public static String valueOrDefault(CharSequence text, String defaultText) {
        if (TextUtils.isEmpty(text)) {
            return defaultText;
        }
        return String.valueOf(text);
    }

    public static CharSequence fromHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }
}
