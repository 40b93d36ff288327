/*
 * Shows one department's ordinary-number schedules as a single list and books a slot from it.
 * orderData gets the hospital and department ids from the extras, names from setDoc, the schedule
 * on a list click and the number from the popup. A list click starts a number fetch, and its 900
 * reply opens a DeptNumberPopup anchored to the list. Picking a number opens
 * MRoomRegisterConfirmActivity with orderData.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.image.ImageLoader;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.R;
import mroom.net.registration2.DeptWorkTask;
import mroom.net.registration2.NumberTask;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.adapter.registered.SchemeStatusAdapter;
import mroom.ui.bean.RegisteredOrderData;
import mroom.ui.dept.DeptNumberPopup;

public class MRoomegisterDeptActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private TextView deptGoodsTv;
    private ListView lv;
    /**
     * Holds the schedules from the 300 reply; list clicks read from it by position.
     */
    private SchemeStatusAdapter adapter;
    private DeptWorkTask deptWorkManager;
    private NumberTask numbrsManager;
    private RegisteredOrderData orderData;
    private TextView deptHosNameTv;
    private TextView deptNameTv;
    private ImageView deptIv;
    private TextView deptTypeTv;
    /**
     * Created on first use and reused for later selections.
     */
    private DeptNumberPopup numbersPopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_dept, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "网络名医馆");
        deptIv = (ImageView) findViewById(R.id.dept_iv);
        deptTypeTv = (TextView) findViewById(R.id.dept_type_tv);
        deptHosNameTv = (TextView) findViewById(R.id.dept_hos_name_tv);
        deptNameTv = (TextView) findViewById(R.id.dept_name_tv);
        lv = (ListView) findViewById(R.id.lv);
        deptGoodsTv = (TextView) findViewById(R.id.dept_goods_tv);
        adapter = new SchemeStatusAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // arg0 is the hospital id and arg1 the department id, both written to orderData and the
        // fetch.
        String hosId = getStringExtra("arg0");
        String deptId = getStringExtra("arg1");
        orderData = new RegisteredOrderData();
        orderData.hosId = hosId;
        orderData.deptId = deptId;
        deptWorkManager = new DeptWorkTask(this);
        deptWorkManager.setDeptWorkParams(hosId, deptId);
        numbrsManager = new NumberTask(this);
        doRequest();
    }


    @Override
    protected void doRequest() {
        deptWorkManager.request();
    }


    /**
     * The type label is always "普通号". An empty hospital or department name becomes "暂无" both on
     * screen and on orderData.
     */
    public void setDoc(YyghYyysVo vo) {

        deptTypeTv.setText("普通号");

        String hosName = vo.yymc;
        if (TextUtils.isEmpty(hosName)) hosName = "暂无";
        String deptName = vo.ksmc;
        if (TextUtils.isEmpty(deptName)) deptName = "暂无";
        deptHosNameTv.setText(hosName);
        deptNameTv.setText(deptName);
        orderData.hosName = hosName;
        orderData.deptName = deptName;


        ImageLoader.loadWithPlaceholder(this, "", R.mipmap.dept_service, deptIv);
        deptGoodsTv.setText("");
    }


    /**
     * Applies the same rules as the doctor screen: the state must be "0", numremain must parse
     * above zero and the user must be logged in. The department on orderData stays the one from
     * the extras and setDoc, not the schedule's.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WsScheme bookScheme = adapter.getItem(position);
        if (!"0".equals(bookScheme.getSchstate())) {
            ToastUtils.showToast("该号源不能预约");
            return;
        }
        if (bookScheme.numremain != null && Integer.parseInt(bookScheme.numremain) > 0) {
            if (!isLogin) {
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                ToastUtils.showToast("请先登录");
                return;
            }
            orderData.bookScheme = bookScheme;
            // The schedule time goes into the number request; the dialog shown here is closed by
            // the 900 or 901 reply.
            String time = bookScheme.getTime();
            numbrsManager.setNumberParams(bookScheme.orgid, bookScheme.schid + "", bookScheme.ampm);
            dialogShow();
            numbrsManager.request(time);
        } else ToastUtils.showToast("该时段的号源已满");
    }


    /**
     * Creates the popup once with this screen as its callback, then refreshes its time text and
     * numbers and shows it at the bottom of the list view.
     */
    private void optionTime(List<WsResNum> data, String description) {
        if (numbersPopupView == null) {
            numbersPopupView = new DeptNumberPopup(this);
            numbersPopupView.setPopupCallback(this);
        }
        numbersPopupView.setTimeText(description);
        numbersPopupView.setNumbers(data);
        numbersPopupView.showAtGravity(lv,Gravity.BOTTOM);
    }

    @Override
    public void onBack(int messageId, Object data, String message, String description) {
        switch (messageId) {
            case 900:
                dialogDismiss();
                optionTime((List<WsResNum>) data, description);
                break;
            case 901:
                dialogDismiss();
                break;
            case 300:
                // setDoc reads its fields without a check, so a null reply is shown as a failed load.
                YyghYyysVo vo = (YyghYyysVo) data;
                if (vo == null) {
                    loadingFailed();
                    break;
                }
                setDoc(vo);
                List<WsScheme> schemes = vo.getWsSchemes();
                // The schedule list goes to the adapter as returned, without filtering.
                adapter.setItems(schemes);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(messageId, data, message, "");
    }

    @Override
    public void onPopupBack(int messageId, int position, Object data) {
        // Closes the popup and resets hosId from the arg0 extra before handing orderData to the
        // confirm screen.
        numbersPopupView.onDismiss();
        orderData.bookNum = (WsResNum) data;
        orderData.hosId = getStringExtra("arg0");
        IntentHelper.startActivityWithBean(MRoomRegisterConfirmActivity.class, orderData);
    }
}
