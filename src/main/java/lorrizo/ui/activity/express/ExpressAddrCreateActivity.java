/*
 * Form for creating or editing a delivery address. An ExpressAddrRes passed as the "bean" extra
 * switches it to edit mode: the fields are filled from it and the right bar button offers
 * deletion. Without that extra it creates a new address. A location picked on the map screen comes
 * back as a DoctorEvent with code 1, carrying coordinates and names from which the area code is
 * looked up. Submit validates the fields and calls addAddress or modifyAddress; a confirmed delete
 * calls deleteAddress. On a successful result the screen posts an ExpressAddrItem to the option
 * and list screens, then finishes.
 */
package lorrizo.ui.activity.express;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.util.number.NumberParser;
import com.galnonix.ui.activity.AddrOptionMapActivity;

import app.resources.R;
import modulebase.db.area.AreaRepository;
import modulebase.db.area.entity.District;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MapBean;
import modulebase.ui.event.DoctorEvent;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.PermissionManager;
import modulebase.util.ToastUtils;

import lorrizo.net.express.ExpressAddressTask;
import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加地址和编辑地址
 */

public class ExpressAddrCreateActivity extends MBaseNormalBar {
    EditText userNameEt, userPhoneEt, userAddrDetailsEt;
    TextView userAddrTv;
    /**
     * Used for add, modify and delete; each request's outcome comes back through onBack(what,
     * object, id, code).
     */
    private ExpressAddressTask manager;
    private ImageView defaultAddressIv;
    /**
     * Null in create mode; non-null selects edit mode in onCreate, in the submit branch and for
     * deletion by its id.
     */
    private ExpressAddrRes res;
    /**
     * Area code sent with the address. It is set from res in edit mode or by the district lookup
     * after a map pick; otherwise it stays null.
     */
    private String code;
    //默认选中状态
    private boolean isDefaultAddress;
    private HintDialog dialogHint;

    /**
     * latitude and longitude hold the picked coordinates as strings; they are sent unchanged with
     * add and modify.
     */
    public String latitude;
    public String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_addr_create);
        setBarColor();
        setBarBack();
        defaultAddressIv = (ImageView) findViewById(R.id.set_default_address_iv);
        defaultAddressIv.setOnClickListener(this);
        userNameEt = (EditText) findViewById(R.id.user_name_et);
        userPhoneEt = (EditText) findViewById(R.id.user_phone_et);
        userAddrTv = (TextView) findViewById(R.id.user_addr_tv);
        userAddrDetailsEt = (EditText) findViewById(R.id.user_addr_details_et);
        findViewById(R.id.user_addr_tv).setOnClickListener(this);
        findViewById(R.id.user_commit_tv).setOnClickListener(this);
        // A non-null bean means an existing address is being edited.
        res = (ExpressAddrRes) getObjectExtra("bean");
        if (res != null) {
            setBarTvText(1, "修改地址");
            setBarTvText(2, 0xff3b9dff, "删除地址");
            setAddr();
        } else {
            setBarTvText(1, "新建地址");
        }
        manager = new ExpressAddressTask(this);
        EventBus.getDefault().register(this);
    }

    private void setAddr() {
        // The area code and the coordinates are kept so an edit that never reselects a location
        // sends the old ones back.
        code = res.areaCode;
        latitude = res.latitude;
        longitude = res.longitude;
        userNameEt.setText(res.name);
        userAddrTv.setText(res.location);
        userPhoneEt.setText(res.mobile);
        userAddrDetailsEt.setText(res.address);
        isDefaultAddress = res.isDefault;
        defaultAddressIv.setSelected(isDefaultAddress);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.user_addr_tv) {
            // Only coarse location permission is checked. When granted, a settings broadcast is
            // sent and the map picker opens with tagType 1; otherwise a rationale dialog is shown
            // with request code 1.
            if (PermissionManager.getInstance()
                    .hasPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    })) {
                openGPS(this);
                MapBean mapBean = new MapBean();
                mapBean.tagType = 1;
                IntentHelper.startActivityWithBean(AddrOptionMapActivity.class, mapBean);
            } else {
                PermissionManager.getInstance().showRationaleDialog(1, activity, "您需要手动去授权，无此权限，无法进行实时定位");
            }

        } else if (id == R.id.user_commit_tv) {
            String name = userNameEt.getText().toString().trim();
            String phone = userPhoneEt.getText().toString().trim();
            String locationCity = userAddrTv.getText().toString().trim();
            String address = userAddrDetailsEt.getText().toString().trim();
            // Checks run in order, and the first failing one shows its toast and stops. The phone
            // must pass PhoneUtils.isPhone, not just be non-empty.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入姓名");
            } else if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(locationCity)) {
                ToastUtils.showToast("请选择地址");
            } else if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast("请输入详细地址");
            } else {
                // The progress dialog is dismissed in onBack whether the request succeeds or
                // fails.
                dialogShow();
                if (res == null) {
                    manager.addAddress(name, phone, code, address, locationCity, latitude, longitude, isDefaultAddress);
                } else {
                    // The edited values are copied into res so modifyAddress sends the whole
                    // record, keeping its id and any fields the form does not show.
                    res.name = name;
                    res.mobile = phone;
                    res.areaCode = code;
                    res.location = locationCity;
                    res.latitude = latitude;
                    res.longitude = longitude;
                    res.address = address;
                    manager.modifyAddress(res, isDefaultAddress);
                }
            }
        } else if (id == R.id.set_default_address_iv) {
            // The default toggle only works once both the location and the details are filled;
            // each accepted tap flips the flag and the icon's selected state.
            String addr = userAddrTv.getText().toString().trim();
            String details = userAddrDetailsEt.getText().toString().trim();
            if (TextUtils.isEmpty(addr)) {
                ToastUtils.showToast("请选择地址");
            } else if (TextUtils.isEmpty(details)) {
                ToastUtils.showToast("请输入详细地址");
            } else {
                isDefaultAddress = !isDefaultAddress;
                defaultAddressIv.setSelected(isDefaultAddress);
            }
        }
    }

    @Override
    protected void option() {
        super.option();
        // The dialog is built once, on first use, and reused for later taps.
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setContent("提示", "确定删除该地址？", "取消", "确定");
        }
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int dialogId, int conform, String... s) {
        super.onDialogBack(dialogId, conform, s);
        dialogHint.dismiss();
        // conform 2 is treated as confirmation; deletion uses res.id.
        if (conform == 2) {
            dialogShow();
            manager.deleteAddress(res.id);
        }
    }

    @Override
    public void onBack(int what, Object object, String id, String code) {
        // Only what 300 counts as success. The code's first part selects the event: type 1 becomes
        // viewType 1, type 3 becomes viewType 2, and type 2 becomes viewType 0.
        if (what == 300) {
            ExpressAddrRes addr = (ExpressAddrRes) object;
            String[] cs = code.split("-");
            int type = NumberParser.parseInt(cs[0]);
            ExpressAddrItem items = new ExpressAddrItem();
            // Only these two screens accept the posted item.
            items.addClasses(ExpressAddrOptionActivity.class, ExpressAddrsActivity.class);
            items.addr = addr;
            if (type == 1) {
                items.viewType = 1;
            }
            if (type == 3) {
                items.viewType = 2;
            }
            if (type == 2) {//删除
                items.viewType = 0;
                ExpressAddrRes addr1 = new ExpressAddrRes();
                // For a delete the second code part is the id. For example, "2-17" yields a
                // placeholder address whose only set field is id "17".
                addr1.id = String.valueOf(NumberParser.parseInt(cs[1]));
                items.addr = addr1;
            }
            EventBus.getDefault().post(items);
            // The screen closes only on success; on failure it stays open with the entered data.
            finish();
        }
        dialogDismiss();
        super.onBack(what, object, id, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DoctorEvent event) {
        if (!event.isAllowed(getClass().getName()))
            return;
        // event.code 1 is the map pick. docId carries the latitude and docName the longitude.
        if (event.code == 1) {
            latitude = event.docId;
            longitude = event.docName;
            District city = AreaRepository.getDistrictByCity(event.deptId, event.deptName);
            // If no district matches deptId and deptName, code keeps its earlier value.
            if (city != null) {
                code = city.areaCode;
            }
            // The label joins deptId, deptName and name, with two spaces after the first part and
            // one after the second.
            userAddrTv.setText(event.deptId + "  " + event.deptName + " " + event.name);
        }
    }

    /**
     * Sends a broadcast to the system settings widget provider with data "custom:3"; if the
     * PendingIntent was cancelled, the error is only logged.
     */
    private void openGPS(Context context) {
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
