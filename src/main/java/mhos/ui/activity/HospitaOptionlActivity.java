/*
 * Screen that lists hospitals and routes a tapped hospital to the next screen, depending on the
 * "arg0" extra stored in type. onCreate uses type to set the title and then calls setLoction.
 * setLoction picks the request type for HospitalRequest and starts the load. Results return
 * through onBack, which fills the adapter. A tap stores the chosen hospital in the hospital field,
 * then posts it back over EventBus or calls onPopupItemType. Types with no direct route open a
 * DateTypePopup instead, whose choice comes back through onPopupBack. onPopupItemType reads
 * hospital, so it must run after a list tap.
 */
package mhos.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mhos.AppResources;
import mhos.net.hospitals.HospitalRequest;
import mhos.net.res.registered.YyghYyxx;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.registered.HospitalDeptsActivity;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;
import mhos.ui.adapter.registration.HospitalListAdapter;
import mhos.ui.data.HospitalPopupData;
import mhos.ui.popup.DateTypePopup;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;

/**
 * 医院选择界面
 */

public class HospitaOptionlActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    /**
     * Value of the "arg0" extra. It controls the title, the request type and the routing on tap.
     */
    private String type;
    private DateTypePopup numbersTypePopupView;
    ListView lv;


    private HospitalListAdapter adapter;
    private HospitalRequest hospitalsManager;
    private YyghYyxx hospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_option, true);
        setBarColor();
        setBarBack();


        lv = (ListView) findViewById(AppResources.IdRes.lv);

        type = getStringExtra("arg0");
        // Titles: types 1, 2, 6 and 8 share one title. An unlisted type leaves the bar title as
        // the layout sets it.
        if ("1".equals(type) || "2".equals(type) || "6".equals(type)||"8".equals(type)) {
            setBarTvText(1, "选择医院");
        } else if ("4".equals(type)) {
            setBarTvText(1, "当日挂号");
        } else if ("3".equals(type)) {
            setBarTvText(1, "预约挂号");
        }else if("5".equals(type)) {
            setBarTvText(1, "医院列表");
        }else if("7".equals(type)) {
            setBarTvText(1, "诊间支付");
        }
        // The right bar button is blanked for types "1" and "5". For the others it opens the order
        // list through option().
        setBarTvText(2, type.equals("1") || type.equals("5") ? "" : "我的挂号");
        adapter = new HospitalListAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        hospitalsManager = new HospitalRequest(this);
        setLoction(type);

    }
    @Override
    protected void option() {
        // Users who are not logged in are sent to the login screen instead of their registration
        // orders.
        if(!application.isLogin()) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
        }else {
            IntentHelper.startActivity(RegisteredOrderActivity.class);
        }
    }
    public void setLoction(String type) {

        // Types 2, 3, 4, 6, 7 and 8 all request with "2", and type 5 requests with "1". Type 1 and
        // any other value pass null.
        if ("3".equals(type) || "2".equals(type)||"7".equals(type)||"4".equals(type)||"8".equals(type)) {
            hospitalsManager.setType("2");
        } else if("5".equals(type)) {
            hospitalsManager.setType("1");
        }else if("6".equals(type)) {
            hospitalsManager.setType("2");
        } else {
            hospitalsManager.setType(null);
        }
        doRequest();
    }


    @Override
    protected void doRequest() {
        hospitalsManager.request();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        hospital = (YyghYyxx) parent.getItemAtPosition(position);
        // Types 1 and 8 return the hospital to the inpatient query screen through an EventBus post
        // targeting that class, then close this screen.
        if ("1".equals(type)||"8".equals(type)) {
            //把选中的医院发回给住院查询界面
            HospitalPopupData popupData = new HospitalPopupData();
            popupData.targetClass =HospitaliPatQueryActivity.class;
            popupData.hospital = hospital;
            EventBus.getDefault().post(popupData);
            this.finish();
         } else if ("3".equals(type)) {
            //预约挂号
            onPopupItemType(1);
        } else if ("4".equals(type)) {
            //当日挂号
            onPopupItemType(4);
        } else if("5".equals(type)){
            onPopupItemType(3);
        } else if("6".equals(type)) {
            onPopupItemType(6);
        } else if("7".equals(type)) {
            //诊间支付
            onPopupItemType(7);
        }else {
            // The popup is created once and reused on later taps, with this activity as its
            // callback.
            if (numbersTypePopupView == null) {
                numbersTypePopupView = new DateTypePopup(this);
                numbersTypePopupView.setPopupCallback(this);
            }
            numbersTypePopupView.showInRoot(Gravity.BOTTOM);
        }
    }


    @Override
    public void onBack(int what, Object result, String message, String status) {
        switch (what) {
            // 2223 carries the loaded hospital list, which replaces the adapter items. The message
            // is blanked before it reaches super.onBack. 2224 marks a failed load.
            case 2223:
                message = "";
                List<YyghYyxx> yyghYyxxes = (List<YyghYyxx>) result;
                adapter.setItems(yyghYyxxes);
                adapter.notifyDataSetChanged();
                loadingSucceed();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        super.onBack(what, result, message, status);
    }

    /**
     * The popup's position is routed as if it were a type code, so the popup's items line up with
     * onPopupItemType's cases.
     */
    @Override
    public void onPopupBack(int requestType, int position, Object result) {
        onPopupItemType(position);
    }

    /**
     * Codes 3, 6, 7 and 4 each open their own screen. Any other code goes to the department
     * screen, with the code passed as a string. For example, type "3" calls this with 1 and sends
     * "1", while type "4" calls it with 4 and sends "2". Code 6 also forwards the "arg1" extra
     * with the hospital id.
     */
    public void onPopupItemType(int position) {
        if (position == 3) {
            IntentHelper.startActivityWithBean(application.classFor("MRoomHomeActivity"), hospital,hospital.yyid);
        } else if(position == 6) {
            IntentHelper.startActivity(HospitalGuideDeptsActivity.class,new String[]{getStringExtra("arg1"),hospital.yyid});
        } else if(position == 7) {
            //诊间支付
            IntentHelper.startActivityWithBean(application.classFor("HospitaliPatQueryActivity"), hospital,"1");
        }else if(position == 4) {
            //当日挂号
            IntentHelper.startActivityWithBean(HospitalDeptsActivity.class, hospital, "2");
        } else {
            //预约
            IntentHelper.startActivityWithBean(HospitalDeptsActivity.class, hospital, String.valueOf(position));
        }
    }
}
