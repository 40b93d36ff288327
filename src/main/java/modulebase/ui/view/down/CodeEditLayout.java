/*
 * Layout holding one numeric input for a verification code. It limits the field's length and
 * reports the trimmed text to a listener after every edit.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Field for a verification code of a fixed number of digits; each change is reported.
 */
public class CodeEditLayout extends LinearLayout implements TextWatcher {
    /**
     * The only child; getCode and the length limit work on it.
     */
    private final EditText codeEt;
    private OnCodeChangListener listener;

    public CodeEditLayout(Context context) {
        this(context, null);
    }

    public CodeEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeEt = new EditText(context);
        // Brings up the numeric keyboard.
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEt.setHint("请输入验证码");
        codeEt.addTextChangedListener(this);
        addView(codeEt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Six digits unless setLimit is called again.
        setLimit(6);
    }

    /** The number of digits the code has. */
    public void setLimit(int limit) {
        // Replaces every filter on the field, so only this length rule applies.
        codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

    public void setCodeSize(int size) {
        // TextView.setTextSize with one argument takes scaled pixels.
        codeEt.setTextSize(size);
    }

    public String getCode() {
        // Trimmed, so surrounding spaces never reach callers.
        return codeEt.getText().toString().trim();
    }

    public void setOnCodeChangListener(OnCodeChangListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after every edit, deletions included, e.g. typing a third digit reports "123";
        // nothing is reported while no listener is set.
        if (listener != null) {
            listener.onCodeChange(getCode());
        }
    }

    public interface OnCodeChangListener {
        void onCodeChange(String code);
    }
}
