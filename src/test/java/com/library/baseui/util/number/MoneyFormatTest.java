/*
 * Checks the money and coloured-text helpers. Amounts show a yuan sign and two decimals, and any
 * input that cannot be read as a number shows ¥0.00. The span builders join texts in order and
 * colour the given ranges.
 */
package com.library.baseui.util.number;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyFormatTest {

    @Test
    public void formatsYuanWithTwoDecimals() {
        // 438.128 gives 438.13, so the amount is rounded, not cut off.
        assertEquals("¥438.13", MoneyFormat.format(438.128));
        assertEquals("¥0.30", MoneyFormat.format(0.3));
        assertEquals("¥12.50", MoneyFormat.format((Object) "12.5"));
        assertEquals("¥7.00", MoneyFormat.format((Object) Integer.valueOf(7)));
        // Text that is not a number, and null, both give zero.
        assertEquals("¥0.00", MoneyFormat.format((Object) "free"));
        assertEquals("¥0.00", MoneyFormat.format((Object) null));
    }

    @Test
    public void coloursEachTextWithItsColour() {
        // Colours and texts are paired by index. The empty third colour leaves its text
        // uncoloured, which is why only two spans appear.
        Spanned text = MoneyFormat.getColorSpanned(new String[]{"#333333", "#FCCC35", ""},
                new String[]{"请在", "14:59", "内完成支付"});
        assertEquals("请在14:59内完成支付", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        ForegroundColorSpan time = text.getSpans(2, 3, ForegroundColorSpan.class)[0];
        // The alpha bits are forced on before comparing, so the check holds whether or not the
        // stored colour carries full alpha.
        assertEquals(Color.parseColor("#FCCC35"), time.getForegroundColor() | 0xff000000);
        assertEquals(2, text.getSpanStart(time));
        // The span covers exactly 14:59: characters 2 to 7, end exclusive.
        assertEquals(7, text.getSpanEnd(time));
    }

    @Test
    public void highlightIncludesBothEnds() {
        // Here the end index 8 is inclusive. The span runs from 4 to 9 and covers 10:00 at
        // characters 4 to 8.
        Spanned text = MoneyFormat.highlight("#EC6768", "视频将于10:00开始", 4, 8);
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, text.getSpanStart(span));
        assertEquals(9, text.getSpanEnd(span));
        assertEquals("王医生　主任医师", MoneyFormat.formatPair(new String[]{"王医生"}, new String[]{"　主任医师"}).toString());
    }
}
