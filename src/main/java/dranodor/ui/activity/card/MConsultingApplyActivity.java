/*
 * Shows a doctor's card with the price and rules for one consultation kind, plus an agreement
 * checkbox, before moving on to the booking screen. onCreate binds the views and then doRequest
 * asks for the agreement name. Only when onBack receives type 6200 does initData read the intent
 * extras and fill the views, because the agreement label needs that name. Tapping the agreement
 * text requests its details (type 800) and opens a web screen. The next button is blocked unless
 * isAgree is set, which the checkbox listener keeps in sync, and it launches a screen chosen by
 * consultType.
 */
package dranodor.ui.activity.card;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.doc.DocRes;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;

import dranodor.AppResources;
import dranodor.net.manager.info.HelpDetailRequest;
import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.other.HelpDetailsRes;

/**
 * description：咨询申请
 */
public class MConsultingApplyActivity extends MBaseNormalBar implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read from extra "arg0" in initData, so it stays null until the agreement request has
     * succeeded.
     */
    private String consultType;     //1、 图文咨询，2、视频咨询，3、复诊续方
    private DocCardRes docCardRes;

    private TextView consultTypeTv;     //申请类型
    private TextView consultPriceTv;    //申请价格
    private TextView consultTextTv;     //图文咨询说明
    private TextView consultReviewTextTv;//复诊续方说明

    private CheckBox consultHosAgreementCb; //是否同意医院协议
    private TextView consultHosAgreementTv; //医院协议内容
    private TextView nextTv;                //下一步

    private RelativeLayout docHeadRl;
    private ImageView dcoDocIv;
    private TextView docDocTitleTv;
    private TextView docDocNameTv;
    private TextView docDocDeptTv;
    private TextView docDocHosTv;
    private TextView docDocTagTv;

    private LinearLayout consultTextLl; //图文咨询
    private LinearLayout consultVideoTextLl;//视频咨询
    private LinearLayout consultReviewTextLl;//复诊续方
    private TextView consultVideoTextTv;

    private HelpDetailRequest managerDetails;
    private SysCommentRequest sysManager;
    private MBaseWeb web;

    /**
     * Filled from the type 6200 result and used both in the agreement label and in the "please
     * agree" toast.
     */
    private String hosAgreementName;         //协议名称，根据请求获得
    /**
     * Mirrors the checkbox; initViews starts it as true.
     */
    private boolean isAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_consult_apply, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "申请须知");

        // Views must be bound before the request, because its callback writes into them through
        // initData.
        initViews();

        doRequest();
    }

    @Override
    protected void doRequest() {
        // The request is built and keyed once; later calls reuse the same object and only send it
        // again.
        if (sysManager == null) {
            sysManager = new SysCommentRequest(this);
            sysManager.setConsultAgreementKey();
        }
        sysManager.request();
    }

    private void initData() {
        // The extras are read here rather than in onCreate, so nothing about the doctor is shown
        // until the agreement name has arrived.
        consultType = getStringExtra("arg0");
        docCardRes = (DocCardRes) getObjectExtra("bean");

        DocRes doc = docCardRes.doc;
        docDocTitleTv.setText(doc.docTitle);
        docDocNameTv.setText(doc.docName);
        docDocDeptTv.setText(doc.deptName);
        docDocHosTv.setText(doc.hosName);
        ImageLoader.loadWithPlaceholder(this, doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), dcoDocIv);
        docDocTagTv.setVisibility(doc.famous ? View.VISIBLE : View.GONE);

        //图文咨询,字体有其它颜色提醒
        switch (consultType) {
            case "1":       //图文咨询
                consultTypeTv.setText("图文咨询价格");
                consultTextLl.setVisibility(View.VISIBLE);
                consultPriceTv.setText(docCardRes.getConImagePrice());
                break;
            case "2":       //视频咨询
                consultTypeTv.setText("视频咨询价格");
                consultVideoTextLl.setVisibility(View.VISIBLE);
                consultPriceTv.setText(docCardRes.getConVideoPrice());
                break;
            case "3":
                consultTypeTv.setText("复诊续方价格");
                consultReviewTextLl.setVisibility(View.VISIBLE);
                consultPriceTv.setText(docCardRes.getConReviewPrice());
                break;
            default:
                break;
        }

        //有图文数量时，显示可回复条数
        int imgCount = docCardRes.getConImgeCount();
        String[] color;
        String[] content;

        // The color and content arrays pair up index by index. For example, imgCount 20 gives five
        // segments, and "您最多可回复20条" is drawn in blue; with a count of 0 or less, only the first
        // three segments are used.
        if (imgCount > 0) {
            content = new String[]{"1.咨询", "最长48小时,", "，逾期自动结束。", "您最多可回复" + imgCount + "条", ",请尽量将您的问题一次性提出。"};
            color = new String[]{"#333333", "#37A7FF", "#333333", "#37A7FF", "#333333"};
        } else {
            content = new String[]{"1.咨询", "最长48小时,", "，逾期自动结束。"};
            color = new String[]{"#333333", "#37A7FF", "#333333"};
        }
        Spanned span = MoneyFormat.getColorSpanned(color, content);
        consultTextTv.setText(span);

        //视频咨询
        String str;
        // Type "4" has no case in the switch above, so no panel is shown for it; here it only
        // swaps the wording from doctor to nurse.
        if (consultType.equals("4")) {
            str = "1.护士会为您安排视频咨询时间，如需取消请提前联系客服申请退款。";
        } else {
            str = "1.医生会为您安排视频咨询时间，如需取消请提前联系客服申请退款。";
        }
        // Both strings have the same length, so the same range fits either one. Index 16 is the
        // first character after the full-width comma ("如"), and the end stops two characters
        // before the string's end.
        span = MoneyFormat.highlight("#37A7FF", str, 16, str.length() - 2);
        consultVideoTextTv.setText(span);

        //复诊续方，有续方数量时，显示可回复条数
        if (docCardRes.getContinuationCount() > 0) {
            color = new String[]{"#333333", "#37A7FF", "#333333", "#37A7FF", "#333333"};
            content = new String[]{" 3.咨询", "最长48小时,", "逾期自动结束。您", "最多可回复" + docCardRes.getContinuationCount() + "条,", "请尽量将您的问题一次性提出。"};
        } else {
            color = new String[]{"#333333", "#37A7FF", "#333333"};
            content = new String[]{" 3.咨询", "最长48小时,", "逾期自动结束。"};
        }

        Spanned span2 = MoneyFormat.getColorSpanned(color, content);
        consultReviewTextTv.setText(span2);

        //协议
        color = new String[]{"#333333", "#37A7FF"};
        // The agreement name is wrapped in book-title marks and drawn in blue after the plain
        // prefix.
        content = new String[]{"我已阅读并同意", "《" + hosAgreementName + "》"};
        Spanned spanned = MoneyFormat.getColorSpanned(color, content);
        consultHosAgreementTv.setText(spanned);

    }

    private void initViews() {
        docHeadRl = (RelativeLayout) findViewById(AppResources.Id.doc_head_rl);
        dcoDocIv = (ImageView) findViewById(AppResources.Id.mdco_doc_iv);
        docDocTagTv = (TextView) findViewById(AppResources.Id.mdoc_doc_tag_tv);
        docDocNameTv = (TextView) findViewById(AppResources.Id.mdoc_doc_name_tv);
        docDocDeptTv = (TextView) findViewById(AppResources.Id.mdoc_doc_dept_tv);
        docDocTitleTv = (TextView) findViewById(AppResources.Id.mdoc_doc_title_tv);
        docDocHosTv = (TextView) findViewById(AppResources.Id.mdoc_doc_hos_tv);

        consultTypeTv = (TextView) findViewById(AppResources.Id.consult_type_tv);
        consultPriceTv = (TextView) findViewById(AppResources.Id.consult_price_tv);
        consultHosAgreementCb = (CheckBox) findViewById(AppResources.Id.consult_hos_agreement_cb);
        consultHosAgreementTv = (TextView) findViewById(AppResources.Id.consult_hos_agreement_tv);
        consultTextLl = (LinearLayout) findViewById(AppResources.Id.consult_text_ll);
        consultTextTv = (TextView) findViewById(AppResources.Id.consult_text_tv);
        consultVideoTextLl = (LinearLayout) findViewById(AppResources.Id.consult_video_text_ll);
        consultVideoTextTv = (TextView) findViewById(AppResources.Id.consult_video_text_tv);
        consultReviewTextLl = (LinearLayout) findViewById(AppResources.Id.consult_review_text_ll);
        consultReviewTextTv = (TextView) findViewById(AppResources.Id.consult_review_text_tv);
        nextTv = (TextView) findViewById(AppResources.Id.next_tv);
        // Clicks on the next button and on the agreement text are handled by id in onClick(int).
        consultHosAgreementCb.setOnCheckedChangeListener(this);
        nextTv.setOnClickListener(this);
        consultHosAgreementTv.setOnClickListener(this);
        consultTextLl.setVisibility(View.GONE);
        consultVideoTextLl.setVisibility(View.GONE);
        consultReviewTextLl.setVisibility(View.GONE);
        // isAgree is read back explicitly so that it is correct even if no change event fires, for
        // example when the box was already checked in the layout.
        consultHosAgreementCb.setChecked(true);     //默认同意协议
        isAgree = consultHosAgreementCb.isChecked();
    }

    @Override
    protected void onClick(int id) {
        if (id == AppResources.Id.next_tv) {
            // Without agreement, only a toast naming the agreement is shown and nothing is
            // launched.
            if (!isAgree) {
                ToastUtils.showToast("请您先同意《" + hosAgreementName + "》");
                return;
            }

            // Types "1" and "3" open the same screen, with the type passed as its first argument.
            // Type "2" opens the video screen with only the doctor's id and name. Any other type
            // launches nothing.
            switch (consultType) {
                case "1":
                    IntentHelper.startActivity(application.classFor("MDocConsultQuickActivity"),new String[]{"1",docCardRes.getDocId(),docCardRes.getDocName()});
                    break;
                case "2":
                    IntentHelper.startActivity(application.classFor("MDocConsultVideoQuickActivity"),new String[]{docCardRes.getDocId(),docCardRes.getDocName()});
                    break;
                case "3":
                    IntentHelper.startActivity(application.classFor("MDocConsultQuickActivity"),new String[]{"3",docCardRes.getDocId(),docCardRes.getDocName()});

                    break;
            }
            // Returning here keeps the next button's click from also reaching the base class
            // handler.
            return;
        } else if (id == AppResources.Id.consult_hos_agreement_tv) {     //查看医院协议
            // The detail request is created once, with the agreement's title, and reused on later
            // taps. Its result comes back through onBack as 800 on success or 801 on failure.
            if (managerDetails == null) {
                managerDetails = new HelpDetailRequest(this);
                managerDetails.setNewsTitle("咨询服务协议");
            }
            managerDetails.request();
        }
        // The agreement text and any other id fall through to the base class handler.
        super.onClick(id);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's color follows agreement: blue when checked, grey when not. Only the click
        // guard in onClick actually blocks the next step.
        isAgree = isChecked;
        if (isAgree) {
            nextTv.setBackgroundColor(0xFF0893FF);
        } else {
            nextTv.setBackgroundColor(0xFF999999);
        }
    }

    @Override
    public void onBack(int type, Object object, String msg, String tag) {
        switch (type) {
            // A successful agreement lookup ends the loading state and only then fills the page,
            // since the agreement label depends on this name.
            case 6200:          //获得咨询协议
                hosAgreementName = (String) object;
                loadingSucceed();
                initData();
                break;
            case 6301:          //获得咨询协议失败
                // On failure the page is marked failed and stays unfilled; the server message is
                // shown.
                loadingFailed();
                ToastUtils.showToast(msg);
                break;
            // A newsType of "URL" opens the source address as web type 1. Anything else renders
            // the returned HTML content as type 2.
            case 800:           //协议详情
                HelpDetailsRes res = (HelpDetailsRes) object;
                web = new MBaseWeb();
                // A null response opens nothing, although web has already been replaced with an
                // empty object.
                if (res == null) {
                    return;
                }
                if ("URL".equals(res.newsType)) {
                    web.url = res.sourceUrl;
                    web.title = res.title;
                    web.type = 1;
                } else {
                    web.htmlCode = res.content;
                    web.type = 2;
                    web.title = res.title;
                }
                if (web == null) {
                    ToastUtils.showToast("协议异常");
                    return;
                }
                IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, web);
                break;
            // When the agreement detail request fails, only the server message is shown.
            case 801:
                ToastUtils.showToast(msg);
                break;
        }
    }
}
