/*
 * Sets compound drawables on a TextView and measures text so a string can be cut to a set number
 * of lines. measureTextWidth rounds each character width up and sums the results. wrapText uses
 * the same rounded per-character widths to insert line breaks where lines overflow and to add an
 * ellipsis when the text does not fit.
 */
package modulebase.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    public static void setTextWithDrawable(Context context,
                                           TextView textView, int resId, String text, int postion) {
        textView.setText(text);
        setDrawable(context, textView, resId, postion);
    }

    //位置：0-左 1-上 2-右 3-下
    public static void setDrawable(Context context,
                                   TextView textView, int resId, int postion) {
        // A zero resource id clears all four drawables instead of loading one.
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. Only one side is set and the other three are cleared, while a position
        // outside 0-3 leaves the view unchanged.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (postion) {
            case 0:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }

    }

    /**
     * 获取文字宽度
     *
     * @param paint      画笔
     * @param textString 文字
     */
    public static int measureTextWidth(Paint paint, String textString) {
        if (TextUtils.isEmpty(textString)) {
            return 0;
        }
        int textWidth = 0;
        int count = textString.length();
        float[] recordWidth = new float[count];
        paint.getTextWidths(textString, recordWidth);
        for (int i = 0; i < count; i++) {
            // Each width is rounded up before summing, so widths 3.2 and 4.5 give 9; the total is
            // never below the unrounded sum.
            textWidth += (int) Math.ceil(recordWidth[i]);
        }
        return textWidth;
    }

    /**
     * 按行数截断字符串，超出时末尾添加...
     *
     * @param viewWidth        #总宽度
     * @param line             #显示的行数
     * @param firstLineoffset  #首行需要预留的宽度
     * @param paintPadding     #最后一行需要预留的宽度
     * @param currentTextpaint #view对应的paint
     * @param text             #需要截断的字符串
     * @return #可显示的字符串
     */
    public static String wrapText(int viewWidth, int line, int firstLineoffset, int paintPadding, Paint currentTextpaint, String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int maxLine = line;                                            //想显示的行数x行
        int[] breakPoint = new int[maxLine];                //断点最多可能有此行数的序号
        boolean needEllipsize = false;                //是否需要截断
        // This is the full width less room for a four-dot ellipsis; on the last line the padding
        // is also taken off.
        int lastLineWidth = viewWidth - TextViewUtils.measureTextWidth(currentTextpaint, "....");
        int textLength = text.length();
        float[] textWidthArry = new float[textLength];
        currentTextpaint.getTextWidths(text, textWidthArry);
        //拼接后获取当前行已经累加了文本的宽
        int currentSumwidth = 0;
        //断点位
        int breakPointIndex = 0;
        //截断时遍历到的位置
        int endIndex = 0;
        for (int i = 0; i < textWidthArry.length; i++) {
            int curWidth;
            if (maxLine > 1) {
                // Lines before the last get the full width, less firstLineoffset on the first line
                // only; when line is 1, the first-line offset is never applied.
                curWidth = viewWidth - (maxLine == line ? firstLineoffset : 0);
            } else {
                curWidth = 0;
            }
            //最后一行需要留出padding和省略号的宽度
            if ((maxLine == 1)) {
                curWidth = lastLineWidth - paintPadding;
            }
            currentSumwidth += (int) Math.ceil(textWidthArry[i]);//只取每个宽度整数值累加
            // An exact fit ends the line without recording a break point, so no newline is
            // inserted there.
            if (currentSumwidth == curWidth) {                //累加完可以完美放入一行
                if (--maxLine == 0) {                //最后一行遍历走完
                    needEllipsize = i < textLength - 1 ? true : false;
                    endIndex = i;
                    break;
                }
                currentSumwidth = 0;                //换行继续执行
            } else if (currentSumwidth > curWidth) {    //需要回退
                --maxLine;            //上一行结束
                // After this decrement the loop's increment counts the overflowing character again
                // as the first of the next line, and the recorded break point is the last
                // character that fit.
                --i;                            //数据回流
                breakPoint[breakPointIndex] = i;        //记录断点
                if (maxLine == 0) {                //最后一行遍历走完
                    needEllipsize = i < textLength - 1 ? true : false;
                    breakPoint[breakPointIndex] = 0;//断点结束
                    endIndex = i;
                    break;
                }
                currentSumwidth = 0;
                ++breakPointIndex;                //截取一个断点
            }

        }
        String textStr = text;
        if (needEllipsize) {
            //需要切割
            String endSring = text.substring(0, endIndex + 1);
            int endLength = endSring.length();
            int start = 0;
            for (int i = 0; i < breakPoint.length; i++) {
                if (breakPoint[i] != 0) {
                    endSring = start == 0 ? "" : endSring;
                    endSring = endSring + text.substring(start, breakPoint[i] + 1) + "\n";
                    start = breakPoint[i] + 1;
                }
            }
            textStr = start == 0 ? endSring : start < endLength - 1 ? endSring + text.substring(start, endLength) : endSring;
            textStr += "...";
        }
        return textStr;
    }

}
