/*
 * Inflates its own bar layout and is then set up by one of three calls: init for the picker,
 * setPreviewOnly for viewing, or setPreviewDelete for the delete preview. Each of them goes
 * through bind, which wires back and option to the screen's click listener and applies the bar
 * color from the configuration. setMode, setTitle and setOptionText adjust the bar afterwards.
 */
package com.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.config.Configs;
import com.app.res.R;

/**
 * The bar of the picker and preview screens: back on the left, the title, an option on the right.
 * Clicks on back and option go to the screen's listener under their ids (action_back,
 * action_option).
 */
public class ActionBar extends RelativeLayout {

    private TextView titleTv;
    private TextView optionTv;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this layout, so the bar's children live inside it and the findViewById calls
        // here find them.
        LayoutInflater.from(context).inflate(R.layout.image_action_bar, this, true);
        titleTv = (TextView) findViewById(R.id.action_title);
        optionTv = (TextView) findViewById(R.id.action_option);
    }

    /**
     * Both clicks reach the same listener, and the screen tells them apart by view id.
     */
    private void bind(Configs configs, View.OnClickListener listener) {
        findViewById(R.id.action_back).setOnClickListener(listener);
        optionTv.setOnClickListener(listener);
        // A color of 0 means none was set, so the layout's own background stays; a null bar
        // configuration also leaves it.
        if (configs.configBarCommon != null && configs.configBarCommon.getActionBarColor() != 0) {
            setBackgroundColor(configs.configBarCommon.getActionBarColor());
        }
    }

    /**
     * The picker: the title and the option that hands the chosen images back.
     */
    public void init(Activity activity, Configs configs, View.OnClickListener listener) {
        bind(configs, listener);
        titleTv.setText("图片");
        // Falls back to the default label when the bar configuration is missing or its option is
        // null or empty.
        String option = configs.configBarCommon == null ? null : configs.configBarCommon.getOption();
        optionTv.setText(TextUtils.isEmpty(option) ? "完成" : option);
    }

    /**
     * 3: one image is handed back as soon as it is chosen, so there is no option.
     */
    public void setMode(int mode) {
        // Only mode 3 changes anything, and it only hides the option; no other mode shows it
        // again.
        if (mode == 3) {
            optionTv.setVisibility(View.GONE);
        }
    }

    public void setOptionText(String text) {
        optionTv.setText(text);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setPreviewOnly(Activity activity, Configs configs, View.OnClickListener listener) {
        bind(configs, listener);
        // Viewing only, so there is no option button.
        optionTv.setVisibility(View.GONE);
    }

    public void setPreviewDelete(Activity activity, Configs configs, View.OnClickListener listener) {
        bind(configs, listener);
        optionTv.setText("删除");
        // Made visible explicitly, which undoes an earlier hide by setMode or setPreviewOnly.
        optionTv.setVisibility(View.VISIBLE);
    }
}
