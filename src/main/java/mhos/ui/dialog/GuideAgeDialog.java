/*
 * Asks for age and sex on the guide page. setSex stores a preset sex, shows the dialog, checks the
 * matching radio button and opens the keyboard on the age field. Confirm validates the age field
 * while it is visible, requiring a non-empty value from 18 to 120, then reports code 1 with age
 * and sex strings through the base callback. Every dismiss or cancel hides the keyboard first.
 */
package mhos.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import mhos.R;

import modulebase.ui.win.dialog.BaseDialog;
import modulebase.util.ToastUtils;

/**
 * @decFunction:引导页年龄选择
 */

public class GuideAgeDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {

    private EditText ageEt;
    private RadioGroup sexRg;
    private RadioButton manRb;
    private RadioButton womanRb;
    private TextView confirmTv;
    private TextView cancelTv;
    /**
     * Sex code: "1" is male and "2" is female. It starts as male and is rewritten by the radio
     * group listener.
     */
    private String sex = "1";
    private InputMethodManager inputMethodManager;

    public GuideAgeDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_dialog_guide_age);

        ageEt = (EditText) findViewById(R.id.pat_age_et);
        sexRg = (RadioGroup) findViewById(R.id.pat_sex_rg);
        manRb = (RadioButton) findViewById(R.id.pat_sex_man_rb);
        womanRb = (RadioButton) findViewById(R.id.pat_sex_woman_rb);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        sexRg.setOnCheckedChangeListener(this);


        // Applies the stored sex when the views are created. setSex calls show before touching the
        // radio buttons, so they exist by then.
        if ("1".equals(sex)) {
            manRb.setChecked(true);
        } else {
            womanRb.setChecked(true);
        }

        ageEt.setFocusable(true);
        ageEt.setFocusableInTouchMode(true);
        ageEt.requestFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_tv) {
            String s = ageEt.getText().toString();
            // Both checks apply only while the age field is visible. If the field is hidden,
            // validation is skipped and the parsed value is passed on as is.
            if (ageEt.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(s)) {
                ToastUtils.showToast("请输入年龄");
                return;
            }
            // Text that cannot be parsed becomes -1, which falls below 18 and triggers the
            // under-18 toast. For example, "17" gets that toast, while "121" gets the input-error
            // toast.
            int ag = NumberParser.parseInt(s, -1);
            if (ageEt.getVisibility()==View.VISIBLE&&(ag < 18 || ag > 120)) {
                if (ag < 18)
                    ToastUtils.showToast("18岁以下不能测试");
                else
                    ToastUtils.showToast("年龄输入错误");
                return;
            }
            dismiss();
            if (callback == null) return;
            // If the field was hidden and empty, ag is -1, so "-1" is sent as the age.
            callback.onDialogBack(0, 1, ag+"",sex + "");
        } else if (id == R.id.cancel_tv) {
            dismiss();
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.pat_sex_man_rb)
            sex = "1";

        if (checkedId == R.id.pat_sex_woman_rb)
            sex = "2";

    }

    public void setSex(String sex) {
        this.sex = sex;
        show();
        if ("1".equals(sex)) {
            manRb.setChecked(true);
        } else {
            womanRb.setChecked(true);
        }

        showKeyboard(ageEt);
    }

    @Override
    public void dismiss() {
        hideKeyboard(ageEt);
        super.dismiss();
    }

    @Override
    public void cancel() {
        hideKeyboard(ageEt);
        super.cancel();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        if (view == null) return;
        // Looks up the InputMethodManager lazily from the view's context and caches it in a field
        // that showKeyboard also uses.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开键盘
     */
    protected void showKeyboard(EditText editText) {
        if (editText == null) return;
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }
}
