/*
 * Shows one lab test report in two stages. First, setData fills the header (item name, doctors,
 * dates, diagnosis) from a CheckReportResult. That bean comes from the intent or, for push
 * launches and a missing bean, from a CheckVerifyManager request answered with id 300. setData
 * then calls doRequest, which asks CheckDetailManager for the result rows by the report's assayno
 * and the hospital id. The reply with id 2328 fills the RecyclerView adapter and, through
 * setDateTwo, the patient fields. The shared colors array is assigned only in setData, so
 * setDateTwo depends on setData having run first.
 */
package mhos.ui.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.List;

import mhos.AppResources;
import mhos.net.manager.check.CheckDetailManager;
import mhos.net.manager.check.CheckVerifyManager;
import mhos.net.res.check.CheckAllResult;
import mhos.net.res.check.CheckDetailResult;
import mhos.net.res.check.CheckReportResult;
import mhos.ui.adapter.check.HosCheckVerifyDetailsAdapter;

import modulebase.db.notify.NotifyUtil;
import modulebase.ui.action.MBaseNormalBar;

public class CheckVerifyDetailActivity extends MBaseNormalBar {
    TextView verifyNameTv, patNameTv, deptNameTv, patSexTv, deptAreaTv, patAgeTv, bedNumberTv, checkDocNameSendTv, checkTypeTv, checkDocNameTv;
    TextView checkSampleIdTv, checkConfirmDocNameTv, checkDiagnoseTv, checkSendTimeTv, checktimeTv;
    RecyclerView rl;
    /**
     * Label and value colours, set in setData and reused by setDateTwo.
     */
    private String[] colors;
    private HosCheckVerifyDetailsAdapter adapter;
    /**
     * Hospital id taken from arg0 and sent with every detail request.
     */
    private String hosId;
    private CheckDetailManager manager;
    /**
     * The current report header, replaced by the first fetched item when id 300 arrives.
     */
    private CheckReportResult bean;
    private CheckVerifyManager verifyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_check_verify_detail, true);
        setBarTvText(1, "检验报告");
        setBarBack();
        setBarColor();
        verifyNameTv = (TextView) findViewById(AppResources.IdRes.verify_name_tv);
        patNameTv = (TextView) findViewById(AppResources.IdRes.pat_name_tv);
        deptNameTv = (TextView) findViewById(AppResources.IdRes.dept_name_tv);
        patSexTv = (TextView) findViewById(AppResources.IdRes.pat_sex_tv);
        deptAreaTv = (TextView) findViewById(AppResources.IdRes.dept_area_tv);
        patAgeTv = (TextView) findViewById(AppResources.IdRes.pat_age_tv);
        bedNumberTv = (TextView) findViewById(AppResources.IdRes.bed_number_tv);

        checkDocNameSendTv = (TextView) findViewById(AppResources.IdRes.check_doc_name_send_tv);
        checkTypeTv = (TextView) findViewById(AppResources.IdRes.check_type_tv);
        checkDocNameTv = (TextView) findViewById(AppResources.IdRes.check_doc_name_tv);
        checkSampleIdTv = (TextView) findViewById(AppResources.IdRes.check_sample_id_tv);
        checkConfirmDocNameTv = (TextView) findViewById(AppResources.IdRes.check_confirm_doc_name_tv);
        checkDiagnoseTv = (TextView) findViewById(AppResources.IdRes.check_diagnose_tv);
        checkSendTimeTv = (TextView) findViewById(AppResources.IdRes.check_send_time);
        checktimeTv = (TextView) findViewById(AppResources.IdRes.check_time);
        rl = (RecyclerView) findViewById(AppResources.IdRes.rl);

        hosId = getStringExtra("arg0");
        rl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HosCheckVerifyDetailsAdapter();
        rl.setAdapter(adapter);
        bean = (CheckReportResult) getObjectExtra("bean");
        // Exactly one path starts loading: setData here when there is no push extra, or the push
        // branch of onNewIntent when there is one.
        if (TextUtils.isEmpty(getStringExtra("push"))) {
            setData();
        }
        // Applies the push check to the launching intent, which the system does not pass to
        // onNewIntent on its own.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(getStringExtra("push"))) {
            checkDetailRequest();
            NotifyUtil.cancelNotify(this, getStringExtra("arg2"));
        }
    }

    private void checkDetailRequest() {
        if (verifyManager == null) {
            verifyManager = new CheckVerifyManager(this);
        }
        verifyManager.setData(getStringExtra("arg0"), getStringExtra("arg1"), getStringExtra("arg2"));
        verifyManager.request();
    }

    /**
     * Fills the patient fields from the hzzymx block of the detail reply, turning each empty value
     * into 暂无.
     */
    private void setDateTwo(CheckAllResult b) {
        Spanned spanned = MoneyFormat.getColorSpanned(colors, new String[]{"姓名：", TextUtils.isEmpty(b.hzzymx.xM) ? "暂无" : b.hzzymx.xM});
        patNameTv.setText(spanned);
        Spanned spanned1 = MoneyFormat.getColorSpanned(colors, new String[]{"年龄：", TextUtils.isEmpty(b.hzzymx.nL) ? "暂无" : b.hzzymx.nL});
        patAgeTv.setText(spanned1);
        Spanned spanned2 = MoneyFormat.getColorSpanned(colors, new String[]{"性别：", TextUtils.isEmpty(b.hzzymx.xB) ? "暂无" : b.hzzymx.xB});
        patSexTv.setText(spanned2);
        // The department shows 暂无 when either the header's deptname or the reply's kS is empty, so
        // both must be present to show kS.
        Spanned spanned3 = MoneyFormat.getColorSpanned(colors, new String[]{"科室：", TextUtils.isEmpty(bean.getDeptname()) || TextUtils.isEmpty(b.hzzymx.kS) ? "暂无" : b.hzzymx.kS});
        deptNameTv.setText(spanned3);
        Spanned spanned4 = MoneyFormat.getColorSpanned(colors, new String[]{"检验样本号：", TextUtils.isEmpty(b.hzzymx.bB) ? "暂无" : b.hzzymx.bB});
        checkSampleIdTv.setText(spanned4);
        Spanned spanned5 = MoneyFormat.getColorSpanned(colors, new String[]{"标本类型：", TextUtils.isEmpty(b.hzzymx.lX) ? "暂无" : b.hzzymx.lX});
        checkTypeTv.setText(spanned5);
        CharSequence text = MoneyFormat.getColorSpanned(colors, new String[]{"床号：", TextUtils.isEmpty(b.hzzymx.cH) ? "暂无" : b.hzzymx.cH});
        // The built text is checked for emptiness once more and replaced by 暂无 if empty.
        bedNumberTv.setText(TextUtils.isEmpty(text) ? "暂无" : text);
        // The ward field always shows 暂无, since no value from the reply is used for it.
        Spanned spanned6 = MoneyFormat.getColorSpanned(colors, new String[]{"病区：", "暂无"});
        deptAreaTv.setText(spanned6);
    }

    /**
     * Without a bean it fetches one through checkDetailRequest and returns. onBack for id 300 then
     * calls it again with the fetched bean.
     */
    private void setData() {
        if (bean == null) {
            checkDetailRequest();
            return;
        }
        verifyNameTv.setText(bean.assayitemname);
        // colors is first assigned here, so it must be set before any colour span in this class is
        // built.
        colors = new String[]{"#999999", "#333333"};
        Spanned spanned = MoneyFormat.getColorSpanned(colors, new String[]{"送检医生：", TextUtils.isEmpty(bean.sjdocname) ? "暂无" : bean.sjdocname});
        checkDocNameSendTv.setText(spanned);
        // A null inspecting-doctor name shows as empty text, not as 暂无.
        Spanned spanned1 = MoneyFormat.getColorSpanned(colors, new String[]{"检验医生：", bean.inspectdocname == null ? "" : bean.inspectdocname});
        checkDocNameTv.setText(spanned1);
        Spanned spanned2 = MoneyFormat.getColorSpanned(colors, new String[]{"审核药师：", bean.getCheckdocname()});
        checkConfirmDocNameTv.setText(spanned2);
        MoneyFormat.getColorSpanned(colors, new String[]{"采集日期：", bean.getCollectiondate()});
        // The send date field shows the bean's collection date.
        Spanned spanned4 = MoneyFormat.getColorSpanned(colors, new String[]{"送检日期：", bean.getCollectiondate()});
        checkSendTimeTv.setText(spanned4);
        Spanned spanned5 = MoneyFormat.getColorSpanned(colors, new String[]{"检验日期：", bean.getCheckdate()});
        checktimeTv.setText(spanned5);
        checkDiagnoseTv.setText(TextUtils.isEmpty(bean.assayname) ? "暂无" : bean.assayname);
        // Asks for the detail rows right after the header.
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (manager == null) {
            manager = new CheckDetailManager(this);
        }
        if (bean == null) {
            checkDetailRequest();
            return;
        }
        manager.setData(bean.assayno, hosId);
        manager.request();
    }

    @Override
    public void onBack(int serviceId, Object result, String warnMsg, String otherMsg) {
        // Id 300 returns the header list and 2328 the detail rows with patient data, while 301 and
        // 2327 end in the failed state. Every branch then reaches super.onBack.
        switch (serviceId) {
            case 300:
                // Only the first item is used; an empty or null list is treated as a failed load.
                List<CheckReportResult> items = (List<CheckReportResult>) result;
                // For example, a reply holding two reports keeps only items.get(0) and drops the
                // second.
                if (items == null || items.isEmpty()) {
                    loadingFailed();
                    break;
                }
                bean = items.get(0);
                setData();
                break;
            case 301:
                loadingFailed();
                break;
            case 2327:
                loadingFailed();
                break;
            case 2328:
                // The adapter receives the reply's list as it is, and setDateTwo then reads hzzymx
                // from the same reply object.
                loadingSucceed();
                CheckAllResult b = (CheckAllResult) result;
                List<CheckDetailResult> list = b.list;
                adapter.setData(list);
                setDateTwo(b);
                break;
        }
        super.onBack(serviceId, result, warnMsg, otherMsg);
    }
}
