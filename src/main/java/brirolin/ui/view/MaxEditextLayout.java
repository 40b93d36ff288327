/*
 * A vertical layout that builds its own multi-line EditText with a right-aligned counter beneath
 * it. setMaxLength caps input with a LengthFilter and shows the counter, which stays hidden until
 * then. TextCountWatcher refreshes the counter on each edit. maxLength and maxLines start at 0, so
 * callers set them before those values are displayed or read.
 */
package brirolin.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaxEditextLayout extends ScrollInterceptLayout {

    private EditText editText;
    private TextView countTv;
    private int maxLength;
    private int maxLines;

    public MaxEditextLayout(Context context) {
        super(context);
        initView(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setMaxLines(5);
        editText.setLineSpacing(1, 1);
        editText.setBackgroundColor(255);
        editText.setHintTextColor(0xff999999);
        editText.setTextColor(0xff333333);
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP);
        // Replaces the spacing set above: 4 extra pixels per line with a multiplier of 1.
        editText.setLineSpacing(4.0F,1);
        editText.addTextChangedListener(new TextCountWatcher());
        addView(editText);
        countTv = new TextView(context);
        countTv.setTextColor(0xff999999);
        countTv.setTextSize(14);
        countTv.setVisibility(GONE);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so right gravity puts the
        // counter at the layout's right edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        countTv.setLayoutParams(layoutParams);
        countTv.setGravity(Gravity.RIGHT);
        addView(countTv);
    }

    public void setMaxLength(int max) {
        maxLength = max;
        // Replaces any filters already on the field, and input stops at max characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        countTv.setText("0/" + maxLength);
        countTv.setVisibility(VISIBLE);
    }

    public void setHintText(String text) {
        editText.setHint(text);
    }

    /**
     * Despite its name, the parameter is a line count; it is stored so getMaxLines can report it.
     */
    public void setMaxLines(int maxLength) {
        editText.setMaxLines(maxLength);
        this.maxLines = maxLength;
    }

    public void setEditTextSize(float size) {
        editText.setTextSize(size);
    }

    public void setText(String text) {
        if (text == null) text = "";
        editText.setText(text);
        int length = editText.getText().length();
        // Places the cursor after the last character.
        if (length > 0) editText.setSelection(length);
        // Shows the raw length with spaces included, replacing the trimmed count the watcher has
        // just written.
        countTv.setText(length + "/" + maxLength);
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    class TextCountWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the trimmed length, so the counter can read less than the filter allows: "ab  "
            // shows 2.
            int length = s.toString().trim().length();
            countTv.setText(length + "/" + maxLength);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
