/*
 * Builds money strings with BigDecimal, and coloured text either as HTML run through Html.fromHtml
 * or as a foreground colour span.
 */
package com.library.baseui.util.number;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text (yuan with two decimals, "¥12.50") and the coloured texts shown beside amounts.
 */
public class MoneyFormat {

    public static String format(double yuan) {
        // Going through Double.toString keeps the decimal the double prints as: 2.675 rounds half
        // up to 2.68, and 1.0E7 prints as 10000000.00 thanks to toPlainString.
        return "¥" + new BigDecimal(Double.toString(yuan)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A number, or text holding one; anything else counts as 0.
     */
    public static String format(Object yuan) {
        if (yuan instanceof Number) {
            return format(((Number) yuan).doubleValue());
        }
        // Null or unparsable text gives 0, so the result is ¥0.00.
        return format(NumberParser.parseDouble(yuan == null ? null : yuan.toString(), 0));
    }

    /**
     * texts[i] in colors[i] ("#RRGGBB"); an empty or missing colour leaves the text plain. The
     * texts are HTML, so "&amp;nbsp;" and the like work.
     */
    public static Spanned getColorSpanned(String[] colors, String[] texts) {
        StringBuilder html = new StringBuilder();
        // texts sets the length; colors may be shorter, but neither array may be null.
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            String color = i < colors.length ? colors[i] : null;
            if (TextUtils.isEmpty(color)) {
                html.append(text);
            } else {
                // The colour goes into the tag exactly as given.
                html.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
            }
        }
        return Html.fromHtml(html.toString());
    }

    /**
     * The main texts followed by the secondary texts, smaller and grey (a name and a title, a
     * price and its unit).
     */
    public static Spanned formatPair(String[] mainTexts, String[] subTexts) {
        StringBuilder html = new StringBuilder();
        for (String text : mainTexts) {
            html.append(text == null ? "" : text);
        }
        html.append("<small><font color=\"#999999\">");
        for (String text : subTexts) {
            html.append(text == null ? "" : text);
        }
        html.append("</font></small>");
        return Html.fromHtml(html.toString());
    }

    /**
     * Colours text from start to end, both included.
     */
    public static Spanned highlight(String color, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        int from = Math.max(0, start);
        // end is inclusive, hence +1: for abcdef with start 2 and end 3 the span covers cd;
        // out-of-range values are clamped, and a start past the end colours nothing.
        int to = Math.min(text.length(), end + 1);
        if (from < to) {
            // Color.parseColor throws IllegalArgumentException for a colour it cannot read.
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
