/*
 * Rating screen for an order: the user picks a star rating, optional dictionary tags and up to 200
 * characters of text, then submits a comment whose request depends on the type extra. Extras arg0,
 * arg1 and arg2 give type, orderId and hosId, and the tag dictionary is requested on create.
 * Changing the rating toggles the publish text, the tag list and a customer-service link for low
 * ratings. Network results come back through onBack by id; each success case posts an EventBus
 * event to listed pages and finishes, and the service phone number is fetched on the first tap of
 * the link and then cached.
 */
package brirolin.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brirolin.ResourceIds;
import brirolin.net.consult.DictionaryQuery;
import brirolin.net.consult.HospitalTelQuery;
import brirolin.net.consult.PatientCommentSubmit;
import brirolin.net.consult.evaluation.EvaluateTask;
import brirolin.net.res.details.SysDictionary;
import brirolin.ui.adapter.DictTagAdapter;
import brirolin.ui.text.SpanHelper;
import brirolin.ui.view.CountNumImportView;

import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.event.DocEvent;
import modulebase.ui.event.PageEvent;
import modulebase.ui.view.tagflowlayout.TagFlowLayout;
import modulebase.ui.win.dialog.AssistantDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价页面
 */

public class BriroLinEvaluateActivity extends MBaseNormalBar implements RatingBar.OnRatingBarChangeListener {

    private String type,orderId, hosId;
    private RatingBar accessRb;
    private TextView accessTv, unfairTv;
    private TagFlowLayout tglAccessItem;
    private CountNumImportView accessContentEd;
    private DictTagAdapter accessTabAdapter;
    /**
     * Twice the star rating; it is set in option and sent again in the success event.
     */
    private int score;

    private DictionaryQuery dictionaryListManager;
    private EvaluateTask rooEvaluateManager;
    private PatientCommentSubmit manager;
    private HospitalTelQuery systemCommentManager;
    /**
     * Comma-joined tag values plus the typed text, built in option and reused in the success
     * event.
     */
    private StringBuilder tagContent;

    private AssistantDialog callPhoneDialog;
    /**
     * Empty until the hospital phone query answers; onClick queries again whenever it is still
     * empty.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.activity_brirolin_evaluate2);

        setBarColor();
        setBarBack();
        setBarTvText(1, "评价");
        type = getStringExtra("arg0");
        orderId = getStringExtra("arg1");
        hosId = getStringExtra("arg2");
        initsView();
        manager = new PatientCommentSubmit(this);
        systemCommentManager=new HospitalTelQuery(this);
        getAccessTag();
    }

    private void initsView() {
        accessRb = (RatingBar) findViewById(ResourceIds.Id.access_rb);
        accessTv = (TextView) findViewById(ResourceIds.Id.access_tv);
        unfairTv = (TextView) findViewById(ResourceIds.Id.unfair_tv);
        tglAccessItem = (TagFlowLayout) findViewById(ResourceIds.Id.tgl_access_item);
        accessContentEd = (CountNumImportView) findViewById(ResourceIds.Id.access_content_ed);
        unfairTv.setOnClickListener(this);
        // Only the trailing 联系客服 segment is colored: the span starts at the length of the text up
        // to 点击 and ends at the full length.
        SpanHelper.setColorSpan("遇到什么问题？请向我们反馈\n点击联系客服",
                "#2AB6B3", "遇到什么问题？请向我们反馈\n点击".length(), "遇到什么问题？请向我们反馈\n点击联系客服".length(), unfairTv);
        accessRb.setOnRatingBarChangeListener(this);
        // This limit matches the 200-character check in option.
        accessContentEd.setNumLimit(200);
        accessContentEd.setHintText("您可以填写具体评价（选填）");
        accessContentEd.setEditTextStyle(16f,0xff333333);
        accessContentEd.setCountTxt(16f);
    }

    private void getAccessTag() {
        // The query object is created once and reused for later calls.
        if(dictionaryListManager==null){
            dictionaryListManager=new DictionaryQuery(this);
        }
        dictionaryListManager.setDictionaryName();
        dictionaryListManager.request();
    }

    @Override
    protected void option() {
        String info = accessContentEd.getText().toString().trim();
        // Text longer than 200 characters after trimming is rejected before any request is built.
        if (!TextUtils.isEmpty(info) && info.length()>200){
            ToastUtils.showToast("评论不能超过200字");
            return;
        }
        tagContent = new StringBuilder();
        // Stars are doubled into an integer, so 3.5 stars gives 7 and 4 stars gives 8; zero stars
        // stops here with a prompt.
        score = (int) (accessRb.getRating() * 2);
        if (score == 0) {
            ToastUtils.showToast("请评分");
            return;
        }
        // Selected positions index into the adapter's dictionary items; with tags A and B picked
        // and text 好, tagContent becomes A,B,好, and with no tags it is only the text, which may be
        // empty.
        List<Integer> selectList = new ArrayList<>(tglAccessItem.getSelectedList());
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                SysDictionary sysDic = accessTabAdapter.getItem(selectList.get(i));
                tagContent.append(sysDic.dicValue);
                if (i < selectList.size() - 1)
                    tagContent.append(",");
            }
            tagContent.append(TextUtils.isEmpty(info) ? "" : "," + info);
        } else
            tagContent.append(info);
        // The progress dialog shown here is dismissed at the top of onBack.
        dialogShow();
        // Type -1 goes through EvaluateTask with hosId, 0 and 1 use the nurse and continuation
        // calls, and any other value is passed through to setCommentFields.
        if ("-1".equals(type)) {
            rooEvaluateManager = new EvaluateTask(this);
            rooEvaluateManager.fillEvaluate(hosId, orderId, score + "", tagContent.toString());
            rooEvaluateManager.request();
        } else if ("0".equals(type)) {
            manager.setNurseComment(orderId, score, tagContent.toString());
            manager.request();
        } else if ("1".equals(type)) {
            manager.setContinuationComment(orderId, score, tagContent.toString());
            manager.request();
        } else {
            manager.setCommentFields(type, orderId, score, tagContent.toString());
            manager.request();
        }
    }

    private void setTagFlowLayout(List<SysDictionary> data) {
        // The maximum equals the tag count, so every tag can be selected at the same time.
        tglAccessItem.setMaxSelectCount(data.size());
        accessTabAdapter = new DictTagAdapter(data, this);
        tglAccessItem.setAdapter(accessTabAdapter);
    }

    public void showPhoneDialog(){
        // The dialog is built on first use and reused, with the current phone number set before
        // each show.
        if(callPhoneDialog==null)
            callPhoneDialog=new AssistantDialog(this);
        callPhoneDialog.setPhoneNumber(phoneNumber);
        callPhoneDialog.show();
    }

    @Override
    public void onBack(int id, Object data, String error, String code) {
        // Runs for every callback id before the switch, and the base onBack is called after it.
        dialogDismiss();
        switch (id){
            case 89843://评价标签加载成功
                setTagFlowLayout((List<SysDictionary>) data);
                loadingSucceed();
                break;
            case 97247://评价标签加载失败
                loadingFailed();
                break;
            case 2345://评价成功
                // pageSize carries the score and token carries the comment text to the listed
                // pages.
                PageEvent userEvent=new PageEvent();
                userEvent.pageIndex=1;
                userEvent.pageSize=score;
                userEvent.token=tagContent.toString();
                userEvent.addClassNames("BriroLinEvaluateActivity","MRoomOrderActivity"
                        ,"MRoomHomeActivity");
                EventBus.getDefault().post(userEvent);
                finish();
                break;
            case 2346://评价失败
                ToastUtils.showToast(error);
                break;
            case 8021://评价成功
                // Carries orderId in name under code 6 to the listed pages.
                DocEvent docEvent=new DocEvent();
                docEvent.code=6;
                docEvent.name=orderId;
                docEvent.addClassNames("MDocQueryConsultMePager","MyServiceActivity","NursingOrderDetailsActivity",
                        "NetNurseMainActivity","BriroLinDetailsActivity","BriroLinDetailsVideoActivity","PresDetailsActivity");
                EventBus.getDefault().post(docEvent);
                finish();
                break;
            case 8031://评价失败
                ToastUtils.showToast(error);
                break;
            case 6200://获取到客服电话
                // Caches the number, so later taps open the dialog without a new query.
                phoneNumber = (String) data;
                showPhoneDialog();
                break;
        }
        super.onBack(id, data, error, code);
    }

    @Override
    protected void onClick(int id) {
        if (id == ResourceIds.Id.unfair_tv) {
            //没有客服电话时先查询
            if(TextUtils.isEmpty(phoneNumber)) {
                systemCommentManager.setHospitalTelKey();
                systemCommentManager.request();
                return;
            }
            showPhoneDialog();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Any rating above zero shows 发布 as the right bar text; zero sets empty text, which hides
        // that view.
        if (rating > 0)
            setBarTvText(2, "发布");
        else
            setBarTvText(2, "");
        accessContentEd.setVisibility(View.VISIBLE);
        accessTv.setVisibility(View.VISIBLE);
        accessTv.setText(getAccessString(rating));
        // Two stars or fewer shows the feedback link and hides the tags, clearing any selection,
        // so a low rating submits only the typed text.
        if (rating <= 2.0f) {
            unfairTv.setVisibility(View.VISIBLE);
            tglAccessItem.setVisibility(View.GONE);
            tglAccessItem.resetSelected();
        } else {
            unfairTv.setVisibility(View.GONE);
            tglAccessItem.setVisibility(View.VISIBLE);
        }
    }

    public String getAccessString(float rating) {
        String st = "";
        // The rating is truncated, so 3.5 reads as 3, and anything below 1 gives an empty string.
        switch ((int) rating) {
            case 1:
                st = "不满意";
                break;
            case 2:
                st = "不太满意";
                break;
            case 3:
                st = "一般";
                break;
            case 4:
                st = "比较满意";
                break;
            case 5:
                st = "满意";
                break;
        }
        return st;
    }

}
