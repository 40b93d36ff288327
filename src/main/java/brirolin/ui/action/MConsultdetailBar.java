/*
 * Activity base that places each content layout inside the brirolin action bar layout and manages
 * the bar's three text views (left, title, right), a divider line and a title image. initView
 * looks up the bar views, hides the three texts, applies any colors requested earlier and
 * registers this activity as their click listener. Colors set before the views exist are parked in
 * clors and applied once initView runs. Taps are routed by view id to the onBackBar, option and
 * optionTitle hooks, and any other id goes to onClick(int).
 */
package brirolin.ui.action;

import modulebase.util.TextViewUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import brirolin.ResourceIds;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.ui.activity.MBaseActivity;

/**
 * Activity base that wraps every content layout with the brirolin action bar and routes taps on
 * its left, title and right text views to overridable hooks.
 */
public class MConsultdetailBar extends MBaseActivity implements View.OnClickListener{
    private TextView leftTv, titleTv, rightTv;
    private View lineView;
    private ImageView titleImgIv;
    //控件未初始化时暂存的颜色
    private int[] clors;

    /**
     * Dark grey texts on a white bar; setMainBarColor uses white texts on a light blue bar, and
     * setAccountBarColor uses white throughout.
     */
    protected void setBarColor() {
        setViewColor(0xff333333, 0xff333333, 0xff333333, 0xffffffff);
    }

    protected void setMainBarColor() {
        setViewColor(0xffffffff, 0xffffffff, 0xffffffff, 0xff7DB2FD);
    }

    protected void setAccountBarColor() {
        setViewColor(0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff);
    }

    @Override
    public void setContentView(int id, boolean darkMode) {
        // Every overload hands the bar layout to the base along with the content, and the
        // overloads without darkMode pass false.
        super.setContentView(id, ResourceIds.Layout.brirolin_action_bar, darkMode);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id, ResourceIds.Layout.brirolin_action_bar,false);
    }

    @Override
    public void setContentView(View view, boolean darkMode) {
        super.setContentView(view, ResourceIds.Layout.brirolin_action_bar, darkMode);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, ResourceIds.Layout.brirolin_action_bar,false);
    }

    @Override
    protected void initView() {
        leftTv = (TextView) findViewById(ResourceIds.Id.bar_left_tv);
        titleTv = (TextView) findViewById(ResourceIds.Id.bar_title_tv);
        rightTv = (TextView) findViewById(ResourceIds.Id.bar_right_tv);
        lineView= findViewById(ResourceIds.Id.line_view);
        titleImgIv= (ImageView) findViewById(ResourceIds.Id.title_img_iv);

        // All three texts start hidden, and the setBarTvText and setBarBack calls make them
        // visible.
        leftTv.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        // Applies colors a subclass asked for before the views existed, for example a setBarColor
        // call made ahead of initView.
        setViewColor();
        setTvOnClick();
    }

    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }

    protected void setBarLineShow(boolean isShow) {
        lineView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setViewColor() {
        if (clors == null)
            return;
        setViewColor(clors[0], clors[1], clors[2], clors[3]);
    }

    /**
     * If the inherited barView or any text view is still null, the four values are stored in clors
     * and applied later by initView; otherwise they are applied at once.
     */
    private void setViewColor(int tv1, int tv2, int tv3, int barColor) {
        if (barView == null || leftTv == null || titleTv == null || rightTv == null) {
            clors = new int[4];
            clors[0] = tv1;
            clors[1] = tv2;
            clors[2] = tv3;
            clors[3] = barColor;
            return;
        }
        barView.setBackgroundColor(barColor);
        leftTv.setTextColor(tv1);
        titleTv.setTextColor(tv2);
        rightTv.setTextColor(tv3);
    }

    @Override
    public void onClick(View v) {
        onBarClick(v.getId());
    }

    /**
     * The left view runs onBackBar, the right view runs option and the title runs optionTitle; any
     * other view id, from views a subclass wires to this listener, reaches onClick(int).
     */
    private void onBarClick(int id) {
        //头部点击事件
        if (id == ResourceIds.Id.bar_left_tv)
            onBackBar();
        else if (id == ResourceIds.Id.bar_right_tv)
            option();
        else if (id == ResourceIds.Id.bar_title_tv)
            optionTitle();
        else
            onClick(id);
    }

    protected void onBackBar() {
        onBackPressed();
    }

    protected void setBarBack() {
        setBarBack(ResourceIds.Mipmap.back);
    }

    protected void setBarBackClose() {
        setBarBack(ResourceIds.Mipmap.back_close);
    }

    /**
     * The four-argument setBarTvText does not change visibility, so the left view is shown
     * explicitly here.
     */
    protected void setBarBack(int rid) {
        setBarTvText(0, rid, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null name hides the view, for example setBarTvText(2, "") removes the right
     * text; index must be 0 (left), 1 (title) or 2 (right).
     */
    protected void setBarTvText(int index, int color, String name) {
        TextView nv = getTv(index);
        nv.setText(name);
        nv.setTextColor(color);
        nv.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    protected void setBarTvText(int index, String name) {
        TextView nv = getTv(index);
        nv.setText(name);
        nv.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    protected void setBarTvText(int index, int color, String name, int drawableId) {
        TextViewUtils.setTextWithDrawable(MConsultdetailBar.this,getTv(index), color, name, drawableId);
    }

    /**
     * Maps 0, 1 and 2 to the left, title and right views; any other index returns null.
     */
    private TextView getTv(int index) {
        TextView nv = null;
        switch (index) {
            case 0:
                nv = leftTv;
                break;
            case 1:
                nv = titleTv;
                break;
            case 2:
                nv = rightTv;
                break;
        }
        return nv;
    }

    /**
     * Hiding returns early without loading anything; when shown, the placeholder is picked from
     * sex through GenderUtils and the image at url is loaded into the title image view.
     */
    protected void setDocHead(boolean isShow,String url,String sex){
        if(!isShow) {
            titleImgIv.setVisibility(View.GONE);
            return;
        }
        titleImgIv.setVisibility(View.VISIBLE);
        ImageLoader.loadWithPlaceholder(MConsultdetailBar.this,url, GenderUtils.genderToDocCode(sex) ,titleImgIv);
    }

    protected void onClick(int id) {}

    protected void option() {}

    protected void optionTitle() {}

}
