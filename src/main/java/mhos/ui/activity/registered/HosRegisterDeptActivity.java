/*
 * Lists one department's ordinary-number schedule and starts a booking. onCreate reads the
 * hospital and department ids into a fresh RegisteredOrderData and requests the schedule. onBack
 * fills in the names and flattens the schedule groups into the list. Tapping a bookable slot when
 * logged in opens a time popup, and the chosen time completes orderData and passes it to
 * HosRegisterConfirmActivity.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.hospitals.DeptWorkRequest;
import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.StateBean;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.adapter.registration.SchemeNumberAdapter;
import mhos.ui.bean.RegisteredOrderData;
import mhos.ui.popup.TimeListPopup;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 * 普通号预约: one department's ordinary-number schedule (hospital id arg0, department id arg1); a
 * bookable slot opens its time list, and a chosen time goes to the confirmation screen.
 */
public class HosRegisterDeptActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private DeptWorkRequest deptWorkManager;
    private SchemeNumberAdapter adapter;
    /**
     * Collects the hospital and department ids, then their names, and finally the chosen slot
     * before being passed to the confirm screen.
     */
    private RegisteredOrderData orderData;
    /**
     * Remembered on tap so the popup's listener knows which slot the chosen time belongs to.
     */
    private WsScheme selectedScheme;
    private TimeListPopup numbersPopupView;
    private TextView deptHosNameTv, deptNameTv;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_dept, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "普通号");
        deptHosNameTv = (TextView) findViewById(R.id.dept_hos_name_tv);
        deptNameTv = (TextView) findViewById(R.id.dept_name_tv);
        lv = (ListView) findViewById(R.id.lv);
        adapter = new SchemeNumberAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        orderData = new RegisteredOrderData();
        orderData.hosId = getStringExtra("arg0");
        orderData.deptId = getStringExtra("arg1");
        deptWorkManager = new DeptWorkRequest(this);
        deptWorkManager.setHosDept(orderData.hosId, orderData.deptId);
        // doRequest is also the base class's reload hook, so a retry sends the same request again.
        doRequest();
    }

    @Override
    protected void doRequest() {
        deptWorkManager.request();
    }

    @Override
    public void onBack(int what, Object data, String error, String code) {
        switch (what) {
            case 300:
                YyghYyysVo vo = (YyghYyysVo) data;
                // A missing name is shown, and later carried into the order, as "暂无".
                orderData.hosName = TextUtils.isEmpty(vo.yymc) ? "暂无" : vo.yymc;
                orderData.deptName = TextUtils.isEmpty(vo.ksmc) ? "暂无" : vo.ksmc;
                deptHosNameTv.setText(orderData.hosName);
                deptNameTv.setText(orderData.deptName);
                List<WsScheme> schemes = new ArrayList<>();
                List<GhHisSchemeVo> groups = vo.getDeptSchemeList();
                // A null group list gives an empty schedule, and groups without schemes are
                // skipped.
                for (int i = 0; groups != null && i < groups.size(); i++) {
                    if (groups.get(i).schemeList != null) schemes.addAll(groups.get(i).schemeList);
                }
                adapter.setItems(schemes);
                // An empty list shows "暂无排班" instead of the list.
                loadingSucceed(adapter.getCount() == 0, "暂无排班", false);
                break;
            default:
                // Any code other than 300 counts as a failed load.
                loadingFailed();
                break;
        }
        super.onBack(what, data, error, code);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WsScheme scheme = adapter.getItem(position);
        // Only slots whose state is "0" can be booked.
        if (!"0".equals(scheme.getSchstate())) {
            ToastUtils.showToast("该号源不能预约");
            return;
        }
        // The login check comes after the state check, so an unbookable slot never sends the user
        // to log in.
        if (!isLogin) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            return;
        }
        selectedScheme = scheme;
        // The popup and its listener are created once and then reused for every tap.
        if (numbersPopupView == null) {
            numbersPopupView = new TimeListPopup(this);
            numbersPopupView.setListener(new TimeSelectListener());
        }
        // The popup is refilled with each tapped slot's time and states before it is shown.
        numbersPopupView.setTimeText(scheme.getTime());
        numbersPopupView.setStates(scheme.list);
        numbersPopupView.showInRoot(Gravity.BOTTOM);
    }

    class TimeSelectListener implements TimeListPopup.StateCallback {
        @Override
        public void onStateSelected(StateBean state) {
            String time = selectedScheme.getTime();
            // A new bookNum and bookScheme are built for every choice, so an earlier pick never
            // leaks into this one.
            orderData.bookNum = new WsResNum();
            orderData.bookNum.numtime = state.numtime;
            orderData.bookScheme = new WsScheme();
            orderData.bookScheme.time = state.numtime;
            // The slot's schid becomes the patschid that the confirm screen sends with the order.
            orderData.bookScheme.patschid = selectedScheme.schid;
            // The last three characters of the slot's time text become ampm.
            orderData.bookScheme.ampm = time.substring(time.length() - 3);
            // schdate is copied as given; the confirm screen compares it with today in yyyyMMdd
            // form.
            orderData.bookScheme.schdate = selectedScheme.schdate;
            orderData.bookScheme.fee = selectedScheme.getBookFee();
            IntentHelper.startActivityWithBean(HosRegisterConfirmActivity.class, orderData);
        }
    }
}
