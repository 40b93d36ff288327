/*
 * Lists schedule slots and starts a booking. The constructor's type picks the query: type 2 asks
 * by hospital, department and date and waits for onOption; type 1 asks without a date and loads on
 * onInitData. Each result row is split into morning and afternoon rows, with non-doctor rows
 * placed first. Tapping an open slot fills a RegisteredOrderData and shows a time popup, and
 * picking a time completes the order and opens the confirm screen. The fields schemeId, fee,
 * selectedScheme and time carry the tapped slot from onItemClick to the time callback.
 */
package mhos.ui.register.page;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.hospitals.DeptDocRequest;
import mhos.net.res.registered.StateBean;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.ui.adapter.registration.RegisterSchemeAdapter;
import mhos.ui.bean.RegisteredOrderData;
import mhos.ui.popup.TimeListPopup;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class RegisterSchemePage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    private String hosId, deptId;
    private String schemeId, fee;
    /**
     * Either 1 or 2, as the branches in onViewCreated expect. It is also passed to the adapter and
     * stored in the order data.
     */
    private int registerType;

    private RefreshList refreshList;
    private RegisterSchemeAdapter schemeAdapter;
    private DeptDocRequest registerRequest;
    private boolean loading;
    private RegisteredOrderData data;
    private TimeListPopup timeDialog;
    private WsScheme selectedScheme;
    /**
     * Time text of the tapped slot; its last three characters become the order's ampm.
     */
    private String time = "", lastTime = "";
    private String date;

    public RegisterSchemePage(Context context, String hosId, String deptId, String docId, String date, int type) {
        super(context, true);
        this.hosId = hosId;
        this.deptId = deptId;
        this.date = date;
        this.registerType = type;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_swipe);

        refreshList = (RefreshList) findViewById(R.id.lv);
        refreshList.setBackgroundColor(0xFFF1F1F1);
        schemeAdapter = new RegisterSchemeAdapter(context, registerType);
        refreshList.setAdapter(schemeAdapter);
        refreshList.setOnItemClickListener(this);
        refreshList.setOnLoadingListener(new SchemeRefreshListener());

        //号源请求
        registerRequest = new DeptDocRequest(this);
        if (registerType == 2)
            registerRequest.setHosDeptDate(hosId, deptId, date);
        // Type 1 sets the flag so the first onInitData sends the request. Type 2 leaves it false
        // and waits for onOption.
        if (registerType == 1) {
            registerRequest.setHosDeptNotSspb(hosId, deptId);
            loading = true;
        }
    }

    @Override
    public void onInitData() {
        if (!loading) return;
        loading = false;
        doRequest();
    }

    public void doRequest() {
        // A second call made while a request is pending is dropped. The flag clears on result 300
        // and on unlisted codes.
        if (loading) return;
        loading = true;
        registerRequest.request();
    }

    @Override
    public void onOption(int position) {
        // Before the view is created the request does not exist yet, so the flag marks the load
        // for onInitData.
        if (registerRequest == null) {
            loading = true;
            return;
        }
        doRequest();
    }

    class SchemeRefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyysVo doc = (YyghYyysVo) parent.getItemAtPosition(position);
        WsScheme scheme = doc.getScheme();
        String schstate = scheme.getSchstate();
        // States "1", "2" and "3" each stop with their own toast before the login check; any other
        // state continues.
        if ("1".equals(schstate)) {
            ToastUtils.showToast("该时段的号源已停诊");
            return;
        } else if ("2".equals(schstate)) {
            ToastUtils.showToast("该时段的号源已结束");
            return;
        } else if ("3".equals(schstate)) {
            ToastUtils.showToast("该时段的号源已满");
            return;
        }

        if (!application.isLogin()) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            return;
        }

        // Created on the first tap and then reused, so fields not set here keep their values from
        // an earlier tap.
        if (data == null) data = new RegisteredOrderData();
        data.hosId = scheme.orgid;
        data.deptId = scheme.deptid;
        data.deptName = scheme.deptname;
        data.docId = scheme.getDocid();
        data.docName = scheme.docname;
        data.docUrl = doc.yszpwjm;
        data.bookScheme = doc.getScheme();
        data.hosName = doc.yymc;
        fee = scheme.fee;
        schemeId = scheme.schid;
        selectedScheme = scheme;
        time = scheme.getTime();

        // The popup opens with the slot's time text and its list of StateBean entries.
        showTimeDialog(scheme.list, scheme.getTime());
    }

    /**
     * 展现时间段对话框
     */
    private void showTimeDialog(List<StateBean> states, String firstTime) {
        if (timeDialog == null) {
            // Built once; later taps only update its text and states.
            timeDialog = new TimeListPopup((Activity) context);
            timeDialog.setListener(new TimeSelectListener());
        }
        timeDialog.setTimeText(firstTime);
        timeDialog.setStates(states);
        timeDialog.showAtGravity(refreshList, Gravity.BOTTOM);
    }

    @Override
    public void onBack(int what, Object object, String error, String message) {
        switch (what) {
            case 300:
                loading = false;
                List<YyghYyysVo> docs = (List<YyghYyysVo>) object;
                if (docs == null) docs = new ArrayList<>();
                List<YyghYyysVo> result = expandSchedules(docs);
                schemeAdapter.setItems(result);
                // Blanked so the base handler receives no error text after a successful load.
                error = "";
                boolean empty = schemeAdapter.getCount() == 0;
                loadingSucceed(empty, "当前没有医生排班", false);
                break;
            // 900 changes nothing here and 901 only closes the dialog. Neither one touches the
            // loading flag.
            case 900:
                break;
            case 901:
                dialogDismiss();
                break;
            // Other codes clear the flag and mark the load as failed.
            default:
                loading = false;
                loadingFailed();
                break;
        }
        refreshList.onRenovationComplete();
        super.onBack(what, object, error, "");
    }

    /**
     * 展开上下午的排班
     *
     * @return 展开后的集合
     * @param orignList 原集合
     */
    private List<YyghYyysVo> expandSchedules(List<YyghYyysVo> orignList) {
        List<YyghYyysVo> result = new ArrayList<>();
        List<YyghYyysVo> normals = new ArrayList<>();
        // Each source row yields up to two rows, its morning part and its afternoon part. A doctor
        // with both gives two result rows; a row with neither gives none.
        for (int i = 0; i < orignList.size(); i++) {
            YyghYyysVo list = orignList.get(i);
            YyghYyysVo am = list.getAM(), pm = list.getPM();
            boolean isDoc = list.isDoc();

            if (isDoc && am != null) result.add(am);
            if (isDoc && pm != null) result.add(pm);
            if (!isDoc && am != null) {
                list.ysxm = "普通号";
                normals.add(am);
            }
            if (!isDoc && pm != null) {
                list.ysxm = "普通号";
                normals.add(pm);
            }
        }
        // Non-doctor rows keep their source order and go before all doctor rows. For example,
        // [D1(am,pm), N1(am)] becomes [N1am, D1am, D1pm].
        if (normals.size() > 0) result.addAll(0, normals);
        return result;
    }

    class TimeSelectListener implements TimeListPopup.StateCallback {
        @Override
        public void onStateSelected(StateBean bean) {
            // bookScheme is replaced by a new WsScheme. It holds only the picked time, the saved
            // scheme id, the fee, the date and the ampm part, so the bookScheme set in onItemClick
            // is discarded.
            data.type = registerType;
            data.bookNum = new WsResNum();
            data.bookNum.numtime = bean.numtime;
            data.bookScheme = new WsScheme();
            data.bookScheme.time = bean.numtime;
            data.bookScheme.patschid = schemeId;
            // time needs at least three characters. For a time of length 10, this takes characters
            // 7 to 9.
            data.bookScheme.ampm = time.substring(time.length() - 3);
            data.bookScheme.schdate = selectedScheme.schdate;
            data.bookScheme.fee = fee;
            IntentHelper.startActivityWithBean(HosRegisterConfirmActivity.class, data);
        }
    }


}
