/*
 * Every setter stores its value in a field and calls fillViews, which copies all the fields into
 * the views once they exist. onCreate finds the views, listens to all three buttons and fills
 * them. The field defaults give a titled two-button dialog with a left-aligned message. Subclasses
 * such as AppUpdateDialog set texts in their constructors, before any view exists.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import modulebase.R;

/**
 * Prompt with a title, a message and two buttons (or one). A press closes the dialog and reports
 * the button to the callback: 1 the left one, 2 the right or the single one.
 */
public class HintDialog extends BaseDialog {
    private TextView titleTv, msgTv, leftTv, rightTv, singleTv;
    /**
     * An empty title hides the title line. Button texts can never become empty through setButtons
     * or setSingleButtonText, which skip empty values.
     */
    private String title = "提示", msg = "", leftText = "取消", rightText = "确定", singleText = "确定";
    private boolean single;
    private int msgGravity = Gravity.LEFT;
    /**
     * A value of 0 means the layout's own colour is kept.
     */
    private int msgColor, titleColor, leftColor, rightColor;
    /**
     * A value of 0 or below keeps the layout's size. A positive value is in sp, the unit
     * TextView.setTextSize(float) uses.
     */
    private int msgTextSize;

    public HintDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_dialog_hint);
        titleTv = (TextView) findViewById(R.id.title_tv);
        msgTv = (TextView) findViewById(R.id.msg_tv);
        leftTv = (TextView) findViewById(R.id.btn_left_tv);
        rightTv = (TextView) findViewById(R.id.btn_right_tv);
        singleTv = (TextView) findViewById(R.id.btn_all_tv);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        singleTv.setOnClickListener(this);
        fillViews();
    }

    /** The texts may be set before and after the first show; the views follow them. */
    private void fillViews() {
        if (titleTv == null) {
            return;
        }
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        msgTv.setText(msg);
        msgTv.setGravity(msgGravity);
        // Colours and size are applied only when non-zero and are never reset, so setting one back
        // to 0 leaves the last applied value on the view.
        if (msgColor != 0) msgTv.setTextColor(msgColor);
        if (titleColor != 0) titleTv.setTextColor(titleColor);
        if (msgTextSize > 0) msgTv.setTextSize(msgTextSize);
        leftTv.setText(leftText);
        rightTv.setText(rightText);
        singleTv.setText(singleText);
        if (leftColor != 0) leftTv.setTextColor(leftColor);
        if (rightColor != 0) rightTv.setTextColor(rightColor);
        // single switches between the row that holds the left and right buttons and the full-width
        // button; exactly one of the two shows.
        findViewById(R.id.btn_tvs_rl).setVisibility(single ? View.GONE : View.VISIBLE);
        singleTv.setVisibility(single ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String title) {
        this.title = title;
        fillViews();
    }

    public void setContent(String msg) {
        this.msg = msg;
        fillViews();
    }

    /**
     * The title is stored first, so the one fillViews inside setContent(msg) shows both.
     */
    public void setContent(String title, String msg) {
        this.title = title;
        setContent(msg);
    }

    /** An empty button text keeps the button's default word. */
    public void setContent(String title, String msg, String left, String right) {
        // Title and message are stored without filling; setButtons then fills once for all three.
        this.title = title;
        this.msg = msg;
        setButtons(left, right);
    }

    public void setButtons(String left, String right) {
        if (!TextUtils.isEmpty(left)) leftText = left;
        if (!TextUtils.isEmpty(right)) rightText = right;
        fillViews();
    }

    public void setSingleButton(boolean single) {
        this.single = single;
        fillViews();
    }

    /** Naming the single button turns the dialog into a one-button dialog. */
    public void setSingleButtonText(String text) {
        if (!TextUtils.isEmpty(text)) singleText = text;
        setSingleButton(true);
    }

    public void setButtonColors(int left, int right) {
        leftColor = left;
        rightColor = right;
        fillViews();
    }

    public void setMsgGravity(int gravity) {
        msgGravity = gravity;
        fillViews();
    }

    public void setMsgColor(int color) {
        msgColor = color;
        fillViews();
    }

    public void setTitleColor(int color) {
        titleColor = color;
        fillViews();
    }

    public void setMsgTextSize(int size) {
        msgTextSize = size;
        fillViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every id but the left button reports 2, so the right button and the single button give
        // the same result.
        int button = id == R.id.btn_left_tv ? 1 : 2;
        // The dialog is closed before the callback runs, and the type passed is always 0 with no
        // strData.
        dismiss();
        if (callback != null) {
            callback.onDialogBack(0, button);
        }
    }
}
