/*
 * A vertical layout holding a multi-line EditText built in code and a right-aligned "typed/max"
 * counter below it. The counter stays hidden until setMaxLength installs a length filter and shows
 * it. A TextWatcher refreshes the counter on each edit and forwards the trimmed text to an
 * optional listener. The class also feeds the EditText and its stored max line count to
 * ScrollInterceptLayout, which uses them to decide when to stop a parent ScrollView from
 * scrolling.
 */
package modulebase.ui.view.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @usage 多行输入文本，满足最大输入字符数
 */
public class MaxEditextLayout extends ScrollInterceptLayout {
    //编辑框
    private EditText inputView;
    //字符统计
    private TextView counterView;

    //最大显示行
    private int maxLineCount;
    //最大录入字符数
    private int maxLength;
    /**
     * Optional; when null, edits only update the counter.
     */
    private OnTextChangeListener textListener;

    public MaxEditextLayout(Context context) {
        super(context);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Defaults set here are 3 to 5 lines, but maxLineCount stays 0 until setLineRange or
     * setMaxLines is called.
     */
    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inputView = new EditText(context);
        inputView.setMinLines(3);
        inputView.setMaxLines(5);
        inputView.setLineSpacing(1f, 1f);
        // As an ARGB int 0xff has alpha 0, so the field background is fully transparent.
        inputView.setBackgroundColor(0xff);

        inputView.setHintTextColor(0xff999999);
        inputView.setTextColor(0xff333333);
        inputView.setTextSize(16);
        inputView.setGravity(Gravity.TOP);
        // This second call replaces the earlier 1f spacing, leaving 4 extra pixels per line.
        inputView.setLineSpacing(4f, 1f);
        inputView.addTextChangedListener(new CounterTextWatcher());
        addView(inputView);

        counterView = new TextView(context);
        counterView.setTextColor(0xff999999);
        counterView.setTextSize(14);
        counterView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lpCounter = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        counterView.setLayoutParams(lpCounter);
        counterView.setGravity(Gravity.RIGHT);
        addView(counterView);
    }

    // 最大录入字符
    public void setMaxLength(int lenght) {
        // The LengthFilter cuts input beyond lenght characters, so the counter cannot exceed its
        // maximum through typing.
        this.maxLength = lenght;
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                lenght)});

        counterView.setText("0/" + maxLength);
        counterView.setVisibility(View.VISIBLE);
    }

    public void setHintText(String text) {
        inputView.setHint(text);
    }

    /**
     * 最大和最小行
     */
    public void setLineRange(int max, int min) {
        inputView.setMaxLines(max);
        inputView.setMinLines(min);
        this.maxLineCount = max;
    }

    /**
     * Also updates maxLineCount, which getMaxLines returns to the parent class for the scroll
     * check.
     */
    public void setMaxLines(int max) {
        inputView.setMaxLines(max);
        this.maxLineCount = max;
    }

    public void setTextSize(float size) {
        inputView.setTextSize(size);
    }

    public void setColor(int color) {
        inputView.setTextColor(color);
    }

    /**
     * Colors the counter text; the hint color of the EditText is not touched.
     */
    public void setHintColor(int color) {
        counterView.setTextColor(color);
    }

    public void setEditTextSize(float size) {
        inputView.setTextSize(size);
    }

    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        // This setText already fires the watcher, which writes a trimmed count and notifies
        // textListener.
        inputView.setText(text);
        int len = inputView.getText().length();
        if (len > 0) {
            inputView.setSelection(len);
        }
        // Overwrites the watcher's count with the untrimmed length, e.g. " ab " shows 4/max here
        // but 2/max after the next edit.
        counterView.setText(len + "/" + maxLength);
    }

    public String getText() {
        return inputView.getText().toString();
    }

    @Override
    public EditText getEditText() {
        return inputView;
    }

    /**
     * Returns the stored value, not the EditText's own limit, so it is 0 before either line setter
     * runs.
     */
    @Override
    public int getMaxLines() {
        return maxLineCount;
    }

    class CounterTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Counts after trimming, so leading and trailing spaces are typed but not counted.
            int len = s.toString().trim().length();
            counterView.setText(len + "/" + maxLength);
            if (textListener != null) {
                textListener.onTextUpdated(s.toString().trim());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public interface OnTextChangeListener {
        void onTextUpdated(String text);
    }

    public void setListener(OnTextChangeListener listener) {
        textListener = listener;
    }
}
