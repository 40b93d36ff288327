/*
 * Sets a TextView's text with one character range shown in a given colour.
 */
package brirolin.ui.text;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpanHelper {

    /**
     * Colours the characters from begin to end-1, so ("Total 12", "#ff0000", 6, 8) colours "12".
     * color must be a form Color.parseColor accepts, or an IllegalArgumentException is thrown.
     */
    public static void setColorSpan(String content, String color, int begin, int end, TextView tv){
        SpannableString colorSpan = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(color));
        colorSpan.setSpan(foregroundColorSpan1, begin, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(colorSpan);
    }
}
