/*
 * Shows one examination report. The header fields come from a report bean passed in the intent.
 * When that bean is missing, or the screen was opened from a push notification, they come instead
 * from a CheckExamineManager request whose reply arrives in onBack. Both routes end in bingData,
 * which fills every text view, turns empty values into the "暂无" (none yet) placeholder and marks
 * loading as succeeded. The manager is created lazily and reused, so repeated pushes issue new
 * requests on the same instance.
 */
package mhos.ui.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.List;

import mhos.AppResources;
import mhos.net.manager.check.CheckExamineManager;
import mhos.net.res.check.TestReportResult;

import modulebase.db.notify.NotifyUtil;
import modulebase.ui.action.MBaseNormalBar;

public class CheckExamineDetailActivity extends MBaseNormalBar {
    private TextView examineHosNameTv,patNameTv,checkDocNameSendTv,patSexTv,checkDocNameTv,patAgeTv;
    private TextView checkConfirmDocNameTv,examineSendDateTv,examineDateTv,examineResultTv,examineResultDescribeTv;
    private TextView checkResultTitle1Tv,checkResultTitle2Tv;
    /**
     * Created on the first request and kept for later push intents.
     */
    private CheckExamineManager examineManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_check_examine_detail, true);
        setBarBack();
        setBarColor();
        examineHosNameTv=(TextView) findViewById(AppResources.IdRes.examine_hos_name_tv);
        patNameTv=(TextView) findViewById(AppResources.IdRes.pat_name_tv);
        checkDocNameSendTv=(TextView) findViewById(AppResources.IdRes.check_doc_name_send_tv);
        patSexTv=(TextView) findViewById(AppResources.IdRes.pat_sex_tv);
        checkDocNameTv=(TextView) findViewById(AppResources.IdRes.check_doc_name_tv);
        patAgeTv=(TextView) findViewById(AppResources.IdRes.pat_age_tv);
        checkConfirmDocNameTv=(TextView) findViewById(AppResources.IdRes.check_confirm_doc_name_tv);
        examineSendDateTv=(TextView) findViewById(AppResources.IdRes.examine_send_date_tv);
        examineDateTv=(TextView) findViewById(AppResources.IdRes.examine_date_tv);
        examineResultTv=(TextView) findViewById(AppResources.IdRes.examine_result_tv);
        examineResultDescribeTv=(TextView) findViewById(AppResources.IdRes.examine_result_describe_tv);
        checkResultTitle1Tv=(TextView) findViewById(AppResources.IdRes.check_result_title_1_tv);
        checkResultTitle2Tv=(TextView) findViewById(AppResources.IdRes.check_result_title_2_tv);
        // A null bean is not an error here, because bingData falls back to a network request.
        TestReportResult bean=(TestReportResult)getObjectExtra("bean");
        bingData(bean);
        // Runs the push check for the launching intent too, since Android calls onNewIntent only
        // for intents delivered to an instance that already exists.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with a non-empty push extra trigger a reload. The notification to cancel is
        // looked up by the arg2 extra, which is also sent as the third request argument.
        if(!TextUtils.isEmpty(getStringExtra("push"))){
            examineDetailRequest();
            NotifyUtil.cancelNotify(this,getStringExtra("arg2"));
        }
    }

    private void examineDetailRequest() {
        if (examineManager==null){
            examineManager=new CheckExamineManager(this);
        }
        // The three extras are read through getStringExtra each time the request is built, not
        // cached in fields.
        examineManager.setData(getStringExtra("arg0"),getStringExtra("arg1"),getStringExtra("arg2"));
        examineManager.request();
    }

    /**
     * Returns right after starting a request when bean is null, so this method runs again from
     * onBack once a fetched bean arrives.
     */
    private void bingData(TestReportResult bean) {
        if (bean==null){
            examineDetailRequest();
            return;
        }
        // The bar title is taken from the bean itself rather than from a fixed string.
        setBarTvText(1,bean.getTitle());
        examineHosNameTv.setText(getT(bean.inspectitemname));
        // Both colour entries are the same grey, so labels and values render alike in every
        // spanned field below.
        String[] colors={"#666666","#666666"};
        Spanned spanned=  MoneyFormat.getColorSpanned(colors, new String[]{"姓名：",getT(bean.name)});
        patNameTv.setText(spanned);
        // Gender, and the send date further down, are used as the bean getters return them,
        // without the getT placeholder.
        Spanned spanned1=  MoneyFormat.getColorSpanned(colors, new String[]{"性别：",bean.getGender()});
        patSexTv.setText(spanned1);
        Spanned spanned2=  MoneyFormat.getColorSpanned(colors, new String[]{"年龄：",getT(bean.age)});
        patAgeTv.setText(spanned2);
        checkDocNameSendTv.setText("送检医生："+getT(bean.sjdocname));
        checkConfirmDocNameTv.setText("审核药师："+getT(bean.checkdocname));
        checkDocNameTv.setText("检查医生："+getT(bean.checkdocname));
        Spanned spanned3=  MoneyFormat.getColorSpanned(colors, new String[]{"送检时间：",bean.getSjdate()});
        examineSendDateTv.setText(spanned3);
        Spanned spanned4=  MoneyFormat.getColorSpanned(colors, new String[]{"检查时间：",getT(bean.inspectdate)});
        examineDateTv.setText(spanned4);
        // isBingli switches both section headings. A pathology report shows 肉眼所见 (gross findings)
        // and 病理诊断 (pathological diagnosis); any other report shows the examination result and its
        // description.
        checkResultTitle1Tv.setText(bean.isBingli()?"肉眼所见":"检查结果");
        checkResultTitle2Tv.setText(bean.isBingli()?"病理诊断":"检查结果描述");
        examineResultTv.setText(getT(bean.inspectresult));
        examineResultDescribeTv.setText(getT(bean.inspectdes));
        // Reached by both the intent-bean path and the fetched path, so each ends in the loaded
        // state.
        loadingSucceed();
    }

    @Override
    public void onBack(int serviceId, Object result, String warnMsg, String otherMsg) {
        // Service 706 brings a list of reports, and only its first element is shown. A null or
        // empty list, or service 708, marks the load as failed.
        switch (serviceId){
            case 706:
                List<TestReportResult> items=(List<TestReportResult>)result;
                if(items==null||items.size()==0){
                    loadingFailed();
                }else{
                    TestReportResult bean=items.get(0);
                    // Before binding, a fetched bean gets setDate called with a fixed report title
                    // and the inspcettyp_bchao kind string.
                    bean.setDate("检查报告","inspcettyp_bchao");
                    bingData(bean);
                    // Returns before super.onBack on success, so the base handling runs only for
                    // failures and other service ids.
                    return;
                }
                break;
            case 708:
                loadingFailed();
                break;
        }
        super.onBack(serviceId, result, warnMsg, otherMsg);
    }

    /**
     * Maps null or empty text to 暂无. For example, an empty age shows as 年龄：暂无.
     */
    private String getT(String text){
        if (TextUtils.isEmpty(text)){
            return "暂无";
        }
        return text;
    }

}
