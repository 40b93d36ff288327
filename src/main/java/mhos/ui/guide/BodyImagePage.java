/*
 * Shows a tappable body picture and passes taps on its marked areas to the hosting guide activity.
 * The picture and its area map are chosen from the current sex code and whether the front or the
 * back is shown. A side flip in onClick, a sex toggle in onClick, or a call to setSex all redraw
 * through updateImage, which picks one asset pair and loads it into the hot view with a new
 * handler. A tapped area arrives as a message, and the handler turns its HotArea into a PartsRes
 * for symptom details.
 */
package mhos.ui.guide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.library.baseui.util.number.NumberParser;

import mhos.R;
import mhos.net.res.guide.PartsRes;
import mhos.ui.activity.guide.HosGuideActivity;
import mhos.ui.view.hot.HotArea;
import mhos.ui.view.hot.HotView;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 人体图片
 */

public class BodyImagePage extends MBaseViewPage implements View.OnClickListener {

    /**
     * True shows the front and false the rear; together with sex this picks one of four asset
     * pairs.
     */
    private boolean front = true;
    /**
     * Only "1" (male images) and "2" (women images) are mapped by updateImage; any other value
     * leaves both asset names empty.
     */
    private String sex = "1";
    private Animation fadeAnimation;
    private HotView hotView;

    public BodyImagePage(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_guide_pat_image);
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.font_in);
        hotView = (HotView) findViewById(R.id.pat_image_view);
        View rollback = findViewById(R.id.pat_rollback_tv);
        rollback.setOnClickListener(this);
        View sexView = findViewById(R.id.pat_sex_iv);
        sexView.setOnClickListener(this);
        // Must run after hotView is assigned, because setImage calls into it.
        updateImage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pat_rollback_tv) {
            // Toggles the side, the same as front = !front.
            if (front) {
                front = false;
            } else {
                front = true;
            }
            updateImage();
            // The fade plays only on side flips, not on sex changes.
            hotView.startAnimation(fadeAnimation);
        } else if (id == R.id.pat_sex_iv) {
            // Toggles between "1" and "2"; any other current value becomes "1".
            sex = "1".equals(sex) ? "2" : "1";
            updateImage();
            ((HosGuideActivity) context).sexChange(sex);
        }
    }

    /**
     * An inner class, so it can reach the page's context, which must be a HosGuideActivity.
     */
    class HotAreaHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HotArea hotArea = (HotArea) msg.obj;
            // Messages that carry no HotArea are ignored.
            if (hotArea == null)
                return;
            String title = hotArea.getTitle();
            String code = hotArea.getCode();
            PartsRes parts = new PartsRes();
            // The area code is parsed as a long, with 1L passed as the fallback value.
            parts.id = NumberParser.parseLong(code, 1L);
            parts.partName = title;
            ((HosGuideActivity) context).symptomDetails(parts, false);
        }
    }

    /**
     * Redraws for a sex chosen elsewhere without calling sexChange, so the activity is not
     * notified back.
     */
    public void setSex(String sex) {
        this.sex = sex;
        updateImage();
    }

    /**
     * The four checks are mutually exclusive; for example, sex "2" with front false gives
     * women_rear.png and women_rear.xml.
     */
    private void updateImage() {
        String png = "";
        String xml = "";
        if ("2".equals(sex) && front) {
            png = "women_fore.png";
            xml = "women_fore.xml";
        }
        if ("2".equals(sex) && !front) {
            png = "women_rear.png";
            xml = "women_rear.xml";
        }
        if ("1".equals(sex) && front) {
            png = "male_fore.png";
            xml = "male_fore.xml";
        }
        if ("1".equals(sex) && !front) {
            png = "male_rear.png";
            xml = "male_rear.xml";
        }
        setImage(png, xml);
    }

    private void setImage(String png, String xml) {
        hotView.loadFromAssets(png, xml, (short) 3);
        // A new handler is attached on each image load.
        hotView.setHandler(new HotAreaHandler(), 1);
    }
}
