/*
 * Base activity that wraps every content layout with a search action bar and gives subclasses
 * helpers to read, set, clear and watch the search box. The bar's right text hides the keyboard
 * and goes back. compileEt is only assigned in initView, so the helpers need that to have run
 * first.
 */
package mroom.ui.activity.action;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import modulebase.ui.action.MBaseGestureBarActivity;

import mroom.AppResources;

/**
 * 带搜索框标题栏的Activity
 */
public class
SearchActionBar extends MBaseGestureBarActivity implements View.OnClickListener{
    private EditText compileEt;
    private TextView rightTv;

    @Override
    public void setContentView(int layoutResID) {
        // Whatever layout a subclass passes is combined with the search bar layout, so subclasses
        // never inflate the bar themselves.
        super.setContentView(layoutResID, AppResources.Layouts.action_bar_search, false);
    }

    @Override
    protected void initView() {
        compileEt = (EditText) findViewById(AppResources.Id.compile_et);
        rightTv = (TextView) findViewById(AppResources.Id.bar_right_tv);
        rightTv.setOnClickListener(this);
    }

    protected void setCompileListener(TextWatcher textWatcher) {
        compileEt.addTextChangedListener(textWatcher);
    }

    protected String getCompileText() {
        // The text is trimmed, so input of only spaces comes back as an empty string.
        return compileEt.getText().toString().trim();
    }

    protected void setCompileText(String nameStr) {
        compileEt.setText(nameStr);
    }

    protected void clearText() {
        compileEt.setText("");
    }

    protected EditText getEditText() {
        return compileEt;
    }

    @Override
    public void onClick(View v) {
        onBarClick(v.getId());
    }

    private void onBarClick(int id) {
        if (id == AppResources.Id.bar_right_tv) {
            // The keyboard is hidden before leaving so it does not stay open over the previous
            // screen.
            setInputMethod(false, compileEt);
            onBackPressed();
        }
    }
}
