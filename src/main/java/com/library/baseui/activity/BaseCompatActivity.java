/*
 * Base activity that turns listener wiring into methods subclasses can override. A main-thread
 * Handler forwards messages to handleMessage, a TextWatcher forwards to the three text-change
 * methods, and a lazily built KeyboardManager reads the multi-window flag that
 * onMultiWindowModeChanged keeps current. Extras are read through a cached Intent and Bundle,
 * which refreshIntent replaces.
 */
package com.library.baseui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.library.baseui.keyboard.KeyboardManager;

import java.io.Serializable;

public class BaseCompatActivity extends AppCompatActivity
{
    /**
     * Null until the first extra lookup or refreshIntent, then reused, so a newer intent is seen
     * only after refreshIntent is called with it.
     */
    private Intent it;
    private Bundle bundle;
    private InputMethodManager imm;
    private KeyboardManager keyboardManager2;
    protected boolean isInMultiWindowMode;
    private Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initHandler();
    }

    /**
     * Replaces both cached values together so getObjectExtra reads the new intent's extras; an
     * intent without extras leaves the bundle null and the next lookup retries it.
     */
    protected void refreshIntent(Intent intent)
    {
        this.it = intent;
        this.bundle = intent.getExtras();
    }

    protected String getStringExtra(String key)
    {
        if (it == null)
        {
            it = getIntent();
        }

        return it.getStringExtra(key);
    }

    protected Serializable getObjectExtra(String key)
    {
        if (it == null)
        {
            it = getIntent();
        }

        // An intent with no extras leaves the bundle null, so every key then returns null.
        if (bundle == null)
        {
            bundle = it.getExtras();
        }

        if (bundle == null)
        {
            return null;
        }
        return bundle.getSerializable(key);
    }

    protected void setInputMethod(boolean visible, View focusedView)
    {
        if (imm == null)
        {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }

        // True asks the input method to show for focusedView; false hides it through that view's
        // window token.
        if (visible)
        {
            imm.showSoftInput(focusedView, 0);
        }

        if (!visible)
        {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /*Handler----S*/
    protected Handler getHandler()
    {
        // Normally created in onCreate; this path covers calls made earlier, and the handler binds
        // to the looper of the thread that creates it.
        if (uiHandler == null)
        {
            initHandler();
        }
        return uiHandler;
    }

    /**
     * 重写handleMessage()，自行处理Message
     */
    protected void handleMessage(Message msg)
    {
    }

    class MessageHandler extends Handler
    {
        @Override
        public void handleMessage(Message message)
        {
            super.handleMessage(message);

            // Forwards every message to the activity's overridable handleMessage, so subclasses
            // need no Handler of their own.
            BaseCompatActivity.this.handleMessage(message);
        }
    }

    private void initHandler()
    {
        uiHandler = new MessageHandler();
    }
    /*Handler----E*/




    /*TextWatcher-----S*/
    /**
     * 重写方法，处理文本变化
     */
    protected void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    /**
     * 重写方法，处理文本变化
     */
    protected void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    /**
     * 重写方法，处理文本变化
     */
    protected void afterTextChanged(Editable s)
    {
    }

    /**
     * One instance can be added to several text fields, but the hooks receive only the text and so
     * cannot tell the fields apart.
     */
    public class TextChangeWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            BaseCompatActivity.this.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            BaseCompatActivity.this.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            BaseCompatActivity.this.afterTextChanged(s);
        }
    }
    /* TextWatcher-----E*/

    /**
     * 重写方法，处理输入法的点击事件触发
     */
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }


    public KeyboardManager getKeyboardManager()
    {
        // Built on the first call only, with a checker that reads the flag on each call, so later
        // mode changes reach the manager without re-wiring.
        if (keyboardManager2 == null)
        {
            keyboardManager2 = new KeyboardManager(this);
            keyboardManager2.setWindowModeChecker(new MultiWindowChecker());
        }

        return keyboardManager2;
    }

    class MultiWindowChecker implements KeyboardManager.WindowModeChecker
    {
        @Override
        public boolean isInMultiWindowMode()
        {
            return BaseCompatActivity.this.isInMultiWindowMode;
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode)
    {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // KeyboardManager reads this on every layout pass and reports state 3 while it is true.
        this.isInMultiWindowMode = isInMultiWindowMode;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Stays null if getKeyboardManager was never called, so there is no popup to dismiss.
        if (keyboardManager2 != null)
        {
            keyboardManager2.dismiss();
        }
    }
}
