/*
 * Activity base whose content is always wrapped in the modulebase bar layout. Every setContentView
 * overload passes the bar layout on, with dark mode off unless the caller asks for it. initView
 * then finds the bar texts, hides them and applies any colours chosen earlier. Colour choices made
 * before the views exist are stored and replayed there, so subclasses may pick a scheme at any
 * time. Bar clicks go to the onBackBar, option and optionTitle hooks; every other click goes to
 * onClick(int).
 */
package modulebase.ui.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import modulebase.R;
import modulebase.ui.activity.MBaseActivity;

/**
 * Activity base that wraps every content layout with the modulebase action bar: a left (back), a
 * title and a right (option) text. Clicks on the bar go to onBackBar, optionTitle and option;
 * clicks on any other view registered with this listener go to onClick(int).
 */
public class MBaseNormalBar extends MBaseActivity implements View.OnClickListener {
    private TextView leftTv, titleTv, rightTv;
    private View lineView;
    //控件未初始化时暂存的颜色
    private int[] colors;

    protected void setBarColor() {
        // Argument order is left text, title, right text, then the bar background.
        setViewColor(0xff333333, 0xff333333, 0xff333333, 0xffffffff);
    }

    protected void setAccountBarColor() {
        setViewColor(0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff);
    }

    protected void setAdrBarColor() {
        setViewColor(0xffffffff, 0xffffffff, 0xffffffff, 0xff0893ff);
    }

    @Override
    public void setContentView(int id, boolean darkMode) {
        // Each overload passes the same bar layout on to MBaseActivity.
        super.setContentView(id, R.layout.mbase_action_bar, darkMode);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id, R.layout.mbase_action_bar, false);
    }

    @Override
    public void setContentView(View view, boolean darkMode) {
        super.setContentView(view, R.layout.mbase_action_bar, darkMode);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.mbase_action_bar, false);
    }

    @Override
    protected void initView() {
        // Runs once the layout holding the bar is in place, since it looks the bar views up by id.
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        titleTv = (TextView) findViewById(R.id.bar_title_tv);
        rightTv = (TextView) findViewById(R.id.bar_right_tv);
        lineView = findViewById(R.id.line_view);
        // The bar texts start hidden; setBarBack and setBarTvText show them.
        leftTv.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        // Replays colours chosen before the views existed.
        setViewColor();
        // The bar texts share this listener and are told apart by id in onClick(View).
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }

    protected void setBarLineShow(boolean isShow) {
        // Requires initView to have run; lineView is null before.
        lineView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setViewColor() {
        if (colors == null)
            return;
        setViewColor(colors[0], colors[1], colors[2], colors[3]);
    }

    /**
     * Colours given before initView has found the views are kept and applied there.
     */
    private void setViewColor(int tv1, int tv2, int tv3, int barColor) {
        // barView comes from MBaseActivity; if it or the texts are still missing, the colours wait
        // for initView.
        if (barView == null || leftTv == null) {
            colors = new int[]{tv1, tv2, tv3, barColor};
            return;
        }
        // The stored array is kept, so the same colours would be replayed if initView ran again.
        barView.setBackgroundColor(barColor);
        leftTv.setTextColor(tv1);
        titleTv.setTextColor(tv2);
        rightTv.setTextColor(tv3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //头部点击事件
        if (id == R.id.bar_left_tv)
            onBackBar();
        else if (id == R.id.bar_right_tv)
            option();
        else if (id == R.id.bar_title_tv)
            optionTitle();
        else
            onClick(id);
    }

    protected void onBackBar() {
        // Default back action of the bar; subclasses override it to intercept.
        onBackPressed();
    }

    protected void setBarBack() {
        setBarBack(R.mipmap.back);
    }

    /** The left item is an icon without text. */
    protected void setBarBack(int rid) {
        // Clearing the text leaves the icon as the only content of the left item.
        leftTv.setText("");
        leftTv.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    /** Index 0 is the left text, 1 the title, 2 the right text; an empty text hides it. */
    protected void setBarTvText(int index, String name) {
        // Any index other than 0 or 1 selects the right text, e.g. 5 sets the right item.
        TextView tv = index == 0 ? leftTv : index == 1 ? titleTv : rightTv;
        tv.setText(name);
        // A null or empty name hides the item, so bar items can be cleared this way.
        tv.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    protected void setBarTvText(int index, int color, String name) {
        setBarTvText(index, name);
        (index == 0 ? leftTv : index == 1 ? titleTv : rightTv).setTextColor(color);
    }

    /**
     * Empty hooks; subclasses override the ones they need.
     */
    protected void onClick(int id) {
    }

    protected void option() {
    }

    protected void optionTitle() {
    }
}
