/*
 * Shows a doctor's card in a dialog. setDoc must be called before show, because show first runs
 * super.show (which creates the views on first display) and then fills them from the stored doc.
 * Tapping the comment-count row or the paid-consult button dismisses the dialog and reports code 1
 * or 2 through the base dialog's callback. The free-consult button only dismisses.
 */
package mhos.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import mhos.R;
import mhos.net.res.medical.MedicalDoc;

import modulebase.ui.win.dialog.BaseDialog;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

/**
 * @decFunction:医生卡片
 */

public class DocCardDialog extends BaseDialog {
    private MedicalDoc doc;
    private ImageView avatarIv;

    private TextView nameTv;
    private TextView titleTv;
    private TextView hosTv;

    private TextView evaluateTv;
    private LinearLayout evaluateNumberLl;
    private TextView evaluateNumberTv;
    private TextView scTv;

    private TextView jsTv;

    private TextView consultWaiveTv;
    private TextView consultTv;

    public DocCardDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.hos_dialog_doc_card);

        avatarIv = (ImageView) findViewById(R.id.doc_iv);
        nameTv = (TextView) findViewById(R.id.doc_name_tv);
        titleTv = (TextView) findViewById(R.id.doc_title_tv);
        hosTv = (TextView) findViewById(R.id.doc_hos_tv);
        evaluateTv = (TextView) findViewById(R.id.doc_evaluate_tv);
        evaluateNumberLl = (LinearLayout) findViewById(R.id.doc_evaluate_number_ll);
        evaluateNumberTv = (TextView) findViewById(R.id.doc_evaluate_number_tv);
        scTv = (TextView) findViewById(R.id.doc_sc_tv);
        jsTv = (TextView) findViewById(R.id.doc_js_tv);
        consultWaiveTv = (TextView) findViewById(R.id.doc_consult_waive_tv);
        consultTv = (TextView) findViewById(R.id.doc_consult_tv);

        evaluateNumberLl.setOnClickListener(this);
        consultWaiveTv.setOnClickListener(this);
        consultTv.setOnClickListener(this);
    }

    public void setDoc(MedicalDoc doc) {
        this.doc = doc;
    }

    public MedicalDoc getDoc() {
        return doc;
    }

    private void fillViews() {
        nameTv.setText(doc.docName);
        titleTv.setText(doc.docTitle);
        hosTv.setText(doc.deptName + "   " + doc.hosName);
        // The values 8 and 0 are View.GONE and View.VISIBLE. The comment-count row is hidden
        // unless docScoure is non-empty; for example, a score of "4.8" shows "4.8分" and makes the
        // row visible.
        int num = 8;
        String temp = "暂无评分";
        if (!TextUtils.isEmpty(doc.docScoure)) {
            num = 0;
            temp = doc.docScoure + "分";
        }
        evaluateTv.setText(temp);
        evaluateNumberTv.setText(doc.commentNum + "个评价");
        evaluateNumberLl.setVisibility(num);
        scTv.setText(doc.docSkill);
        jsTv.setText(doc.docResume);

        // A missing or unparsable reply count parses to 0, which leaves the suffix empty. A count
        // of 5 appends "/5条" after the price.
        int number = NumberParser.parseInt(doc.consultCanReplyNumber, 0);
        String numberTemp = "";
        if (number > 0)
            numberTemp = "/" + number + "条";
        consultTv.setText("咨询医生" + doc.getPicConsultPrice() + "元" + numberTemp);
        ImageLoader.loadWithPlaceholder(getContext(), doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), avatarIv);
    }

    @Override
    public void show() {
        super.show();
        fillViews();
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first. The callback is then called without a check, so a callback
        // must be set before the comment row or the consult button can be tapped.
        dismiss();
        int id = v.getId();
        if (id == R.id.doc_consult_waive_tv) {
            //免费咨询不处理

        } else if (id == R.id.doc_evaluate_number_ll) {
            callback.onDialogBack(0, 1, "");
        }
        // This is a separate if rather than an else-if, but the view ids are distinct, so at most
        // one callback fires per click.
        if (id == R.id.doc_consult_tv) {
            callback.onDialogBack(0, 2, "");
        }
    }
}
