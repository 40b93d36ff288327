/*
 * Activity base that wraps each content layout in the doctor-tag bar and keeps the bar's colours
 * and texts. setContentView always adds the bar layout. initView then finds the three texts, hides
 * the left and tag ones, and applies any colours set before the views existed. Subclasses call
 * setBarBack and setBarTvText to fill the bar, and override option and onClick(int) to handle
 * clicks.
 */
package dranodor.ui.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dranodor.AppResources;
import dranodor.R;
import modulebase.ui.activity.MBaseActivity;

/**
 * Action bar with a back button, a title and a doctor tag on the right (e.g. "医生名片"); a click
 * on the tag goes to option(), a click on any other view registered with this listener to
 * onClick(int).
 */
public class MDocTagActionBar extends MBaseActivity implements View.OnClickListener {
    private TextView leftTv, titleTv, tagTv;
    //控件未初始化时暂存的颜色
    private int[] colors;

    protected void setBarColor() {
        setViewColor(0xff333333, 0xffffffff);
    }

    @Override
    public void setContentView(int id, boolean isLoading) {
        super.setContentView(id, AppResources.Layout.action_bar_doc_tag, isLoading);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id, AppResources.Layout.action_bar_doc_tag, false);
    }

    @Override
    protected void initView() {
        leftTv = (TextView) findViewById(AppResources.Id.bar_left_tv);
        titleTv = (TextView) findViewById(AppResources.Id.bar_title_tv);
        tagTv = (TextView) findViewById(AppResources.Id.bar_doc_tag_tv);
        leftTv.setVisibility(View.GONE);
        tagTv.setVisibility(View.GONE);
        setViewColor();
        leftTv.setOnClickListener(this);
        tagTv.setOnClickListener(this);
    }

    private void setViewColor() {
        if (colors == null) return;
        setViewColor(colors[0], colors[1]);
    }

    private void setViewColor(int textColor, int barColor) {
        // Before the views exist the colours are only stored, and initView applies them later; the
        // tag text keeps its own colour either way.
        if (barView == null || leftTv == null) {
            colors = new int[]{textColor, barColor};
            return;
        }
        barView.setBackgroundColor(barColor);
        leftTv.setTextColor(textColor);
        titleTv.setTextColor(textColor);
    }

    protected void setBarBack() {
        leftTv.setText("");
        leftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.back, 0, 0, 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    /** Index 0 is the left text, 1 the title, 2 the tag; an empty text hides it. */
    protected void setBarTvText(int index, String name) {
        // Any index other than 0 or 1 selects the tag, so for example 5 writes the tag.
        TextView tv = index == 0 ? leftTv : index == 1 ? titleTv : tagTv;
        tv.setText(name);
        tv.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.Id.bar_left_tv) {
            onBackPressed();
        } else if (id == AppResources.Id.bar_doc_tag_tv) {
            option();
        } else {
            // Clicks on any other view this listener was set on go to the subclass hook with that
            // view's id.
            onClick(id);
        }
    }

    protected void onClick(int id) {
    }

    protected void option() {
    }
}
