/*
 * Turns each news banner into a single-line, end-ellipsized TextView and flips through them every
 * 3 s with the mbase marquee in and out animations. setData stops flipping and rebuilds every
 * child first, so it can be called again with new data.
 */
package modulebase.ui.view.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import modulebase.R;
import modulebase.ui.bean.MBaseNewsBanner;

/**
 * News ticker: one line per news item ("[tag] title"), scrolled upwards in turn every few
 * seconds.
 */
public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, R.anim.mbase_anim_marquee_in);
        setOutAnimation(context, R.anim.mbase_anim_marquee_out);
    }

    public void setData(List<MBaseNewsBanner> news) {
        stopFlipping();
        removeAllViews();
        for (MBaseNewsBanner item : news) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // An empty tag shows the bare title; tag "Hot" with title "Sale" shows "[Hot] Sale".
            tv.setText(TextUtils.isEmpty(item.tagName) ? item.title : "[" + item.tagName + "] " + item.title);
            addView(tv);
        }
        // A single line stays still.
        if (news.size() > 1) {
            startFlipping();
        }
    }
}
