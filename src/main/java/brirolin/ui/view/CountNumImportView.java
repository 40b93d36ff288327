/*
 * A text input with a live "count/limit" counter, built by inflating a layout into this
 * RelativeLayout. Every edit runs onTextChanged, which sends the trimmed text to the
 * TextChangeListener and redraws the counter, turning it red once the trimmed length passes
 * numLimit. Call setNumLimit before use, because the limit starts at 0 and the counter at "0/0".
 * Background, focus and text calls are forwarded to the inner views.
 */
package brirolin.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brirolin.R;

public class CountNumImportView extends RelativeLayout implements TextWatcher {


    private RelativeLayout background;
    private EditText editText;
    private TextView countTv;
    /**
     * Counter limit; it is only displayed and used to colour the counter, and it does not stop
     * input.
     */
    private int numLimit;

    private TextChangeListener listener;

    public interface TextChangeListener {
        public void onTextChange(String string);
    }

    public CountNumImportView(Context context) {
        super(context);

        initView(context);
    }

    public CountNumImportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountNumImportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.mbase_count_num_editview, this);
        background = (RelativeLayout) findViewById(R.id.background_rt);
        editText = (EditText) findViewById(R.id.plus_remark_editview);
        countTv = (TextView) findViewById(R.id.count_num_tv);
        editText.addTextChangedListener(this);
        // numLimit is still 0 here, so the counter reads "0/0".
        countTv.setText("0/" + numLimit);
    }

    /**
     * Applies the resource to the inner background layout, not to this view.
     */
    @Override
    public void setBackgroundResource(int resId) {
        background.setBackgroundResource(resId);
    }

    public void setBackgroundColor(String color) {
        background.setBackgroundColor(Color.parseColor(color));
    }

    public void  setEditTextStyle(float tsize,int color){
        editText.setTextColor(color);
        editText.setTextSize(tsize);
    }

    public void setCountTxt(float tsize){
        countTv.setTextSize(tsize);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus goes straight to the edit field; the direction and rect are ignored.
        return editText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChange(s.toString().trim());
        }
        // Leading and trailing spaces are not counted, so "  ab " gives 2.
        int num = s.toString().trim().length();
        if (num >= 0 && num <= numLimit) {
            countTv.setTextColor(getResources().getColor(R.color.color99));
        }
        // With numLimit 10, eleven characters show "11/10" in red.
        if (num > numLimit) {
            countTv.setTextColor(0xffff0000);
        }
        countTv.setText(num + "/" + numLimit);
    }

    public void setNumLimit(int num) {
        this.numLimit = num;
        // Only the counter text is reset; the existing text is recounted on the next edit.
        countTv.setText("0/" + num);
    }

    public void setCountNumTvVisibility(boolean visible) {
        countTv.setVisibility(visible?VISIBLE:GONE);
    }

    public void setHintText(String text) {
        editText.setHint(text);
    }

    public void setText(String text) {
        // Null or empty text is ignored, so this method cannot clear the field.
        if (TextUtils.isEmpty(text)) return;
        editText.setText(text);
        // Runs the counter and listener update on the given string.
        onTextChanged(text, 0, 0, 0);
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }
}
