/*
 * Offers up to three consultation kinds for a doctor, taken from a DocCardRes: image-and-text,
 * video and follow-up prescription. It fills their prices and hints, then opens the matching
 * booking screen once a kind is picked and the service agreement is accepted. The caller builds it
 * with a mode, calls setData with the host application and card data, and calls showAgreement to
 * display it. The first showAgreement also requests the agreement, whose reply arrives in onBack
 * and backs the agreement link. The chosen kind (consultType) and acceptance (agreed) are only
 * read when the confirm view is tapped.
 */
package dranodor.ui.popup;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.win.popup.BasePopupWindow;

import dranodor.R;
import dranodor.net.manager.info.HelpDetailRequest;
import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.other.HelpDetailsRes;

public class ConsultPopup extends BasePopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ResultCallback {
    /**
     * -1 until a card is tapped, then 0 for image-and-text, 1 for video, 2 for follow-up; confirm
     * refuses to continue while it is -1.
     */
    private int consultType;
    private BaseApplication hostActivity;
    private DocCardRes docBean;
    /**
     * Mirrors the agreement checkbox and starts true because initViews checks the box.
     */
    private boolean agreed;
    /**
     * Built in onBack and null until the agreement request answers; while it is null the agreement
     * link only shows a toast.
     */
    private MBaseWeb agreementWeb;
    private View videOptions;
    private View imageOptions;
    private View reviewNoticeDocView;
    private TextView itemImgPriceTv;
    private TextView helpImgHint1Tv;
    private TextView helpImgHint2Tv;
    private TextView helpImgHint3Tv;
    private TextView tvPriceApp;
    private TextView helpVidHint1Tv;
    private TextView helpVidHint2Tv;
    private TextView helpVidHint3Tv;
    private TextView helpVidPriceTv;
    private CheckBox hosCb;
    private TextView protocolTv;
    private TextView confirmTv;
    private HelpDetailRequest consultManager;
    public String agreementTitle;
    private TextView apriceTv;
    /**
     * 0 lets the follow-up card appear when the doctor offers it; 1 words the hints for a nurse,
     * and any other value words them for a doctor.
     */
    private int mode;

    private TextView reviewOptionTv;
    private TextView reviewNameTv;
    private TextView reviewPriceTv;
    private TextView reviewHint1Tv;
    private TextView reviewHint2Tv;
    private TextView reviewHint3View;

    public ConsultPopup(Activity activity, int mode) {
        super(activity);
        this.consultType = -1;
        this.agreementTitle = "";
        this.mode = mode;
    }

    @Override
    protected void initViews() {
        this.setContentLayout(R.layout.popup_consult);
        // The request reports back through this popup's ResultCallback methods, so the agreement
        // details land in onBack.
        this.consultManager = new HelpDetailRequest(this);
        this.itemImgPriceTv = (TextView) this.findView(R.id.consult_image_price_tv);
        this.helpImgHint1Tv = (TextView) this.findView(R.id.consult_image_hint1_tv);
        this.helpImgHint2Tv = (TextView) this.findView(R.id.consult_image_hint2_tv);
        this.helpImgHint3Tv = (TextView) this.findView(R.id.consult_image_hint3_tv);
        this.helpVidHint1Tv = (TextView) this.findView(R.id.consult_video_hint1_tv);
        this.helpVidHint2Tv = (TextView) this.findView(R.id.consult_video_hint2_tv);
        this.helpVidHint3Tv = (TextView) this.findView(R.id.consult_video_hint3_tv);
        this.imageOptions = this.findView(R.id.con_image_card);
        this.tvPriceApp = (TextView) this.findView(R.id.consult_image_option_tv);
        this.helpVidPriceTv = (TextView) this.findView(R.id.consult_video_price_tv);
        this.videOptions = this.findView(R.id.con_video_card);
        this.apriceTv = (TextView) this.findView(R.id.consult_video_option_tv);
        this.hosCb = (CheckBox) this.findView(R.id.consult_hos_agreement_cb);
        this.protocolTv = (TextView) this.findView(R.id.consult_hos_agreement_tv);
        this.confirmTv = (TextView) this.findView(R.id.consult_confirm_tv);

        //复诊处方
        reviewNoticeDocView = findView(R.id.con_review_card);
        reviewOptionTv = (TextView) findView(R.id.consult_review_option_tv);
        reviewNameTv = (TextView) findView(R.id.consult_review_name_tv);
        reviewPriceTv = (TextView) findView(R.id.consult_review_price_tv);
        reviewHint1Tv = (TextView) findView(R.id.consult_review_hint1_tv);
        reviewHint2Tv = (TextView) findView(R.id.consult_review_hint2_tv);
        reviewHint3View = (TextView) findView(R.id.consult_review_hint3_tv);

        this.imageOptions.setOnClickListener(this);
        this.videOptions.setOnClickListener(this);
        this.reviewNoticeDocView.setOnClickListener(this);
        this.hosCb.setOnCheckedChangeListener(this);
        this.confirmTv.setOnClickListener(this);
        this.protocolTv.setOnClickListener(this);
        // Checking after the listener is attached also runs onCheckedChanged; the next line sets
        // agreed directly as well.
        this.hosCb.setChecked(true);
        this.agreed = this.hosCb.isChecked();
    }

    /**
     * A null res closes the popup instead, although hostActivity is still stored first. Cards the
     * doctor has not opened are hidden, and the follow-up card is also hidden unless mode is 0.
     */
    public void setData(BaseApplication hostActivity, DocCardRes res, String agreementTitle) {
        this.hostActivity = hostActivity;

        if (res == null) {
            dismiss();
            return;
        }

        this.docBean = res;
        this.agreementTitle = agreementTitle;
        this.imageOptions.setVisibility(res.isOpenConImage() ? View.VISIBLE : View.GONE);
        this.videOptions.setVisibility(res.isOpenConVideo() ? View.VISIBLE : View.GONE);
        this.reviewNoticeDocView.setVisibility(mode == 0 && res.isOpenReview() ? View.VISIBLE : View.GONE);
        int imgCount = res.getConImgeCount();
        String imgPriceS = res.getConImagePrice();
        // With a count, the price gets a per-reply suffix: price "20" with count 10 goes to
        // formatPair as "20" and "/10条". With a count of zero or less, only the bare price is
        // shown.
        if (imgCount > 0) {
            String imgCountS = "/" + imgCount + "条";
            this.itemImgPriceTv.setText(MoneyFormat.formatPair(new String[]{imgPriceS}, new String[]{imgCountS}));
        } else {
            this.itemImgPriceTv.setText(imgPriceS);
        }

        String spendPrice = "";
        String secondPay = "";
        // The reply limit and its comma appear only with a count. With count 10 the last pieces
        // read "您最多可回复10条" and ",请尽量…"; with count 0 the limit piece is empty and the advice
        // follows directly.
        if (imgCount > 0) {
            spendPrice = "您最多可回复" + imgCount + "条";
            secondPay = ",";
        }

        String hint1Img;
        // Colours pair with text pieces by index, so both arrays need five entries; the time limit
        // and the reply limit are the blue pieces.
        String[] colorIMgHFs = new String[]{"#333333", "#37A7FF", "#333333", "#37A7FF", "#333333"};
        String[] sharpIMgHFs = new String[]{"1.咨询", "最长48小时,", "，逾期自动结束。", spendPrice, secondPay + "请尽量将您的问题一次性提出。"};
        Spanned imghf = MoneyFormat.getColorSpanned(colorIMgHFs, sharpIMgHFs);
        this.helpImgHint1Tv.setText(imghf);
        this.helpImgHint3Tv.setVisibility(View.GONE);

        hint1Img = res.getConVideoPrice();
        this.helpVidPriceTv.setText(hint1Img);
        this.reviewPriceTv.setText(res.getConReviewPrice());

        String hint1Vid;
        // Only the wording differs between branches: mode 1 names a nurse in the refund hint and
        // the video hint, and every other mode names a doctor.
        if (this.mode == 1) {
            helpImgHint2Tv.setText("2.若护士48小时未回复，将为您自动退款。");
            //视频
            hint1Vid = "1.护士会为您安排视频咨询时间，如需取消请提前联系客服申请退款。";
        } else {
            //视频
            hint1Vid = "1.医生会为您安排视频咨询时间，如需取消请提前联系客服申请退款。";
            helpImgHint2Tv.setText("2.若医生48小时未回复，将为您自动退款。");
        }

        // Highlights from index 16, the character after the full-width comma, up to length minus
        // 2. Both texts are 32 characters long because they differ only in a two-character word,
        // so the range is 16 to 30 either way.
        Spanned hintVidSpanned = MoneyFormat.highlight("#37A7FF", hint1Vid, 16, hint1Vid.length() - 2);
        helpVidHint1Tv.setText(hintVidSpanned);
        helpVidHint2Tv.setText("2.免费赠送5条图文咨询，您可用于补充资料等，请谨慎使用。");
        helpVidHint3Tv.setVisibility(View.GONE);

        String[] colorFs = new String[]{"#333333", "#37A7FF"};
        String[] sharpFs = new String[]{"我已阅读并同意", "《" + agreementTitle + "》"};
        Spanned spannedSharp = MoneyFormat.getColorSpanned(colorFs, sharpFs);
        this.protocolTv.setText(spannedSharp);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.agreed = isChecked;
    }

    /**
     * A card tap only takes effect when the doctor offers that kind; otherwise a toast explains
     * why. A valid tap records consultType, marks only that card's option text as selected and
     * colours the confirm view. Each card branch returns, so only the agreement link and confirm
     * reach the checks below.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.con_image_card) {
            if (!this.docBean.isOpenConImage()) {
                ToastUtils.showToast("医生没有开通图文咨询");
            } else {
                this.consultType = 0;
                this.tvPriceApp.setSelected(true);
                this.apriceTv.setSelected(false);
                this.reviewOptionTv.setSelected(false);
                confirmTv.setBackgroundColor(0xFF0893FF);
            }

            return;
        }

        if (v.getId() == R.id.con_video_card) {
            if (!this.docBean.isOpenConVideo()) {
                ToastUtils.showToast("医生没有开通视频咨询");
            } else {
                this.consultType = 1;
                this.tvPriceApp.setSelected(false);
                this.reviewOptionTv.setSelected(false);
                this.apriceTv.setSelected(true);
                confirmTv.setBackgroundColor(0xFF0893FF);
            }
            return;
        }

        if (v.getId() == R.id.con_review_card) {
            if (!this.docBean.isOpenReview()) {
                ToastUtils.showToast("医生没有开通复诊续方");
            } else {
                this.consultType = 2;
                this.tvPriceApp.setSelected(false);
                this.apriceTv.setSelected(false);
                this.reviewOptionTv.setSelected(true);
                confirmTv.setBackgroundColor(0xFF0893FF);
            }
            return;
        }

        if (v.getId() == R.id.consult_hos_agreement_tv) {
            // Until onBack has run, tapping the link only shows this toast.
            if (this.agreementWeb == null) {
                ToastUtils.showToast("协议异常");
                return;
            }

            //打开协议
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, this.agreementWeb);
        } else if (v.getId() == R.id.consult_confirm_tv) {
            // Agreement is checked before the chosen kind, and the popup is dismissed only after
            // both pass.
            if (!this.agreed) {
                ToastUtils.showToast("请您先同意《" + this.agreementTitle + "》");
                return;
            }

            if (this.consultType == -1) {
                ToastUtils.showToast("请选择咨询类型");
                return;
            }

            this.dismiss();
            // Image-and-text and follow-up open the same screen, told apart by the first extra,
            // "1" or "3"; video gets only the doctor id and name. Screen classes are looked up by
            // name through hostActivity, so setData must have run before confirm.
            if (this.consultType == 0) {
                //图文
                IntentHelper.startActivity(this.hostActivity.classFor("MDocConsultQuickActivity"), new String[]{"1", this.docBean.getDocId(), this.docBean.getDocName()});
            } else if (this.consultType == 1) {
                //视频
                IntentHelper.startActivity(this.hostActivity.classFor("MDocConsultVideoQuickActivity"), new String[]{this.docBean.getDocId(), this.docBean.getDocName()});
            } else if (this.consultType == 2) {
                //复诊
                IntentHelper.startActivity(this.hostActivity.classFor("MDocConsultQuickActivity"), new String[]{"3", this.docBean.getDocId(), this.docBean.getDocName()});
            }
        }

    }

    /**
     * The agreement is fetched only when first is true, so callers pass true once and later shows
     * reuse the stored page.
     */
    public void showAgreement(int code, boolean first) {
        super.showInRoot(code);
        if (first) {
            this.consultManager.setNewsTitle("咨询服务协议");
            this.consultManager.request();
        }

    }

    @Override
    public void onBack(int code, Object resObj, String method, String resCode) {
        // A fresh page is stored before the null check, so after any reply the link opens the web
        // screen, with an empty page if details was null.
        HelpDetailsRes details = (HelpDetailsRes) resObj;
        this.agreementWeb = new MBaseWeb();
        if (details == null) {
            return;
        }

        // A "URL" news type opens sourceUrl as a link (type 1); any other type renders content as
        // HTML (type 2).
        if ("URL".equals(details.newsType)) {
            this.agreementWeb.url = details.sourceUrl;
            this.agreementWeb.title = details.title;
            this.agreementWeb.type = 1;
        } else {
            this.agreementWeb.htmlCode = details.content;
            this.agreementWeb.type = 2;
            this.agreementWeb.title = details.title;
        }

    }

    @Override
    public void onBackProgress(int code, String method, String resCode, long max, long current) {

    }
}
