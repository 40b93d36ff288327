/*
 * Collects what a home nursing booking needs and hands it to the confirm screen. The service comes
 * in as a NurseServiceRes extra, and the nurse comes as a sticky DeptEvent. The address is either
 * the default one from the first address query or one delivered by an ExpressAddrItem event, and
 * the patient comes through optionCard. Setting an address stores its id and coordinates and asks
 * EstimatedCostManager for charges, whose sum becomes totalFee. Pressing next checks the patient
 * and address and asks RangeManager about the location; on code 908 the shared fields are packed
 * into a ReservationServiceReq for ConfirmAppointmentActivity.
 */
package dranodor.ui.activity.nurse;

import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.DeptEvent;
import modulebase.ui.win.dialog.DateTimeDialog;

import dranodor.R;
import dranodor.net.manager.nurse.EstimatedCostManager;
import dranodor.net.manager.nurse.RangeManager;
import dranodor.net.req.nurse.ReservationServiceReq;
import dranodor.net.res.nurse.ChargesBean;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.ui.popup.EstimatedCostPopup;

import lorrizo.net.express.ExpressAddressTask;
import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 预约服务
public class ReservationServiceActivity extends CardBaseDataActivity {
    private TextView selectAddressTv;
    private TextView expectedTimeTv;
    private DateTimeDialog dateTimeDialog;
    /**
     * Empty until a time is picked. onDateSelected resets it to null, so a date picked on its own
     * never yields a hope time in case 908.
     */
    private String time = "";
    /**
     * The date part as year-month-day, kept so that onTimeSelected can put it in front of the
     * time.
     */
    private String date;
    private TextView receiptNameTv;
    private TextView addressTv;
    private TextView moneyTv;
    private TextView serviceNameTv;
    private TextView serviceDocNameTv;
    private TextView nursingPersonTv;
    protected ExpressAddressTask manager;
    private NurseServiceRes nurseServiceRes;
    private RangeManager rangeManager;
    private EstimatedCostManager costManager;
    private EstimatedCostPopup estimatedCost;
    /**
     * Charges from the last cost estimate (code 1018), and null before one arrives. They are
     * summed into totalFee and passed to both the popup and the request.
     */
    public List<ChargesBean> chargesBeans;
    /**
     * Set only by the sticky DeptEvent handler, and read by detailsFee and case 908.
     */
    public String docId;
    /**
     * Coordinates of the current address, sent to RangeManager longitude first.
     */
    public String latitude, longitude;
    public BigDecimal totalFee;
    /**
     * The patient picked through optionCard; rangeManagerData stops with a toast while it is null.
     */
    private IllPatRes patCard;
    /**
     * Id of the current address, empty until setAddrsData runs. The next button and the cost popup
     * both stop with a toast while it is empty.
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_reservation_service, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "预约服务");

        initViews();
        // initData needs the views from initViews and registers on the bus before doRequest, so a
        // sticky DeptEvent that is already posted is delivered during registration.
        initData();
        doRequest();
    }

    private void initViews() {
        // The address rows stay hidden until setAddrsData fills them and makes them visible.
        findViewById(R.id.address_ll1).setVisibility(View.GONE);
        findViewById(R.id.address_ll2).setVisibility(View.GONE);

        selectAddressTv = (TextView) findViewById(R.id.select_address_tv);
        expectedTimeTv = (TextView) findViewById(R.id.expected_time_tv);
        expectedTimeTv = (TextView) findViewById(R.id.expected_time_tv);

        receiptNameTv = (TextView) findViewById(R.id.receipt_name_tv);
        addressTv = (TextView) findViewById(R.id.address_tv);
        moneyTv = (TextView) findViewById(R.id.money_tv);
        serviceNameTv = (TextView) findViewById(R.id.service_name_tv);
        serviceDocNameTv = (TextView) findViewById(R.id.service_doc_name_tv);
        nursingPersonTv = (TextView) findViewById(R.id.nursing_person_tv);

        selectAddressTv.setOnClickListener(this);
        expectedTimeTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        nursingPersonTv.setOnClickListener(this);
        findViewById(R.id.service_details_cb).setOnClickListener(this);
        findViewById(R.id.next_tv).setOnClickListener(this);

        dateTimeDialog = new DateTimeDialog(this);
        dateTimeDialog.initDatePicker(this);
        dateTimeDialog.initTimePicker(this);
        dateTimeDialog.setOnDateSelectListener(new DateTimePickerListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base class identity card check runs on every return to the foreground, not only on
        // first creation.
        onCheckIdentityCard();
    }

    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The caller must pass the service under "bean". Its name and price fill the header until
        // a cost estimate replaces moneyTv with the computed total.
        nurseServiceRes = (NurseServiceRes) getObjectExtra("bean");
        serviceNameTv.setText(nurseServiceRes.serveName);
        moneyTv.setText(nurseServiceRes.getServePrice());
    }

    @Override
    protected void onClick(int v) {
        super.onClick(v);
        if (R.id.nursing_person_tv == v) {
            optionPatCards("5329000001");
        } else if (R.id.address_tv == v) {
            // The address text and the select button open the same address choice screen, which
            // application.classFor looks up by class name.
            IntentHelper.launchIntent(new Intent(this, application.classFor("ExpressAddrOptionActivity")));
        } else if (R.id.expected_time_tv == v) {
            dateTimeDialog.showDatePicker();
        } else if (R.id.select_address_tv == v) {
            IntentHelper.launchIntent(new Intent(this, application.classFor("ExpressAddrOptionActivity")));
        } else if (R.id.service_details_cb == v) {
            estimatedCostPopup();
        } else if (R.id.next_tv == v) {
            // The address is checked here before rangeManagerData checks the patient, so when both
            // are missing the toast asks for the address.
            if (TextUtils.isEmpty(addressId)) {
                ToastUtils.showToast("请选择地址");
                return;
            }
            rangeManagerData();
        }
    }

    private void rangeManagerData() {
        if (patCard == null) {
            ToastUtils.showToast("请选择服务对象");
            return;
        }

        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast("请选择地址");
            return;
        }

        if (rangeManager == null) {
            rangeManager = new RangeManager(this);
        }
        // The location of the current address is sent, and the answer returns to onBack as 908 or
        // 909.
        rangeManager.setLocation(longitude, latitude);

        rangeManager.request();
    }

    // 服务费用估算
    private void detailsFee() {
        if (costManager == null) {
            costManager = new EstimatedCostManager(this);
        }
        // The estimate depends on the nurse, the service and the address, and it comes back as
        // 1018 or 1019.
        costManager.setCostParams(docId, nurseServiceRes.id, addressId);
        costManager.request();
    }

    @Override
    protected void doRequest() {
        // 查询地址
        if (manager == null) {
            manager = new ExpressAddressTask(this);
        }
        manager.queryAddresses();
    }

    @Override
    public void onBack(int successCode, Object obj, String error, String getDataType) {
        // dialogDismiss runs before any code is handled, and every code is passed to the base
        // class at the end.
        dialogDismiss();
        switch (successCode) {
            // The first address flagged as default is taken. With one, setAddrsData stores it and
            // requests the estimate itself; without one, the estimate is requested directly.
            case 300:
                List<ExpressAddrRes> res = (List<ExpressAddrRes>) obj;
                ExpressAddrRes addrRes = null;
                for (int i = 0; i < res.size(); i++) {
                    ExpressAddrRes bean = res.get(i);
                    if (bean.isDefault) {
                        addrRes = bean;
                        break;
                    }
                }
                if (addrRes != null) {
                    setAddrsData(addrRes);
                } else {
                    // 服务费用估算
                    detailsFee();
                }
                break;
            case 301:
                loadingFailed();
                ToastUtils.showToast(error);
                break;
            case 908:
                // Code 908 follows the RangeManager request. The request collects the nurse,
                // total, charges, service, patient and address from fields set earlier.
                ReservationServiceReq bean = new ReservationServiceReq();
                bean.docId = docId;
                bean.totalFee = totalFee;
                bean.chargesBeans = chargesBeans;
                bean.serveId = nurseServiceRes.id;
                bean.compatId = patCard.id;
                bean.addressId = addressId;
                if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(expectedTimeTv.getText().toString())) {
                    // The text holds "yyyy-MM-dd HH:mm" once a time is chosen, so ":00" adds
                    // seconds, for example "2024-05-01 09:30:00". If only a date was picked, no
                    // hope time is set.
                    bean.hopeTime = expectedTimeTv.getText().toString() + ":00";
                }
                IntentHelper.startActivityWithBean(ConfirmAppointmentActivity.class, bean);
                break;
            case 909:
                ToastUtils.showToast(error);
                break;
            case 1018:
                // Code 1018 carries the charge list; the total is recomputed and shown before
                // loading is marked done.
                chargesBeans = (List<ChargesBean>) obj;
                estimateTotalFee();
                loadingSucceed();
                break;
            case 1019:
                ToastUtils.showToast(error);
                break;
        }
        super.onBack(successCode, obj, error, getDataType);
    }

    // 费用总计
    private void estimateTotalFee() {
        // Starting at scale 2 keeps two decimals, because BigDecimal addition takes the larger
        // scale: prices 50 and 30.5 sum to 80.50.
        totalFee = new BigDecimal("0.00");
        for (ChargesBean bean : chargesBeans) {
            final BigDecimal bigDecimal = new BigDecimal(bean.getServePrice());
            totalFee = totalFee.add(bigDecimal);
        }
        moneyTv.setText(totalFee + "");
    }

    // 服务费用估算
    private void estimatedCostPopup() {
        // The popup shows chargesBeans and totalFee from the last estimate, and it will not open
        // until an address is set.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast("请选择服务地址");
            return;
        }

        if (estimatedCost == null) {
            estimatedCost = new EstimatedCostPopup(this);
        }

        estimatedCost.showCosts(chargesBeans, totalFee);
        estimatedCost.showInRoot(Gravity.BOTTOM);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void optionCard(IllPatRes illPat) {
        super.optionCard(illPat);
        // Kept for rangeManagerData and case 908; the label shows name, gender and age followed by
        // 岁.
        patCard = illPat;
        nursingPersonTv.setText(patCard.commpatName + "  " + patCard.getPatGender() + "  " + patCard.getPatAge() + "岁");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBack(DeptEvent action) {
        if (!action.isAllowed(this.getClass().getName())) {
            return;
        }

        // Code 1 is the nurse sent by NurseServiceActivity: title holds the name, extra the title
        // and name the id, shown as "name （ title ）". The sticky copy is removed only here, so a
        // later registration does not receive the same nurse again.
        if (action.code == 1) {
            serviceDocNameTv.setText(action.title + " （ " + action.extra + " ）");
            docId = action.name;
            EventBus.getDefault().removeStickyEvent(action);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem addrItem) {
        if (!addrItem.isAllowed(this.getClass().getName())) {
            return;
        }

        ExpressAddrRes res = addrItem.addr;
        // Only addresses with viewType 3 are applied; events of any other view type change
        // nothing.
        if (addrItem.viewType == 3) {
            setAddrsData(res);
        }
    }

    // 预约地址
    @SuppressLint("SetTextI18n")
    public void setAddrsData(ExpressAddrRes res) {
        // The id and coordinates are stored first because detailsFee at the end reads addressId,
        // and the next button later sends the coordinates.
        latitude = res.latitude;
        longitude = res.longitude;
        addressId = res.id;
        receiptNameTv.setText(res.name + "  " + res.mobile);
        addressTv.setText(res.areaName + res.address);
        selectAddressTv.setText("更改地址");
        selectAddressTv.setTextSize(14);

        findViewById(R.id.address_ll1).setVisibility(View.VISIBLE);
        findViewById(R.id.address_ll2).setVisibility(View.VISIBLE);
        detailsFee();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    // 期望时间：先选日期，再选时间
    class DateTimePickerListener implements DateTimeDialog.DateSelectListener {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDateSelected(int year, int month, int day) {
            // A month or day below 10 gets the int 0 concatenated in front, so month 5 and day 3
            // end in "-05-03".
            date = year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day;
            expectedTimeTv.setText(date);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // Cleared so that a new date without a new time leaves case 908 without a hope time,
            // even though the text shows the date.
            time = null;

            // The time picker opens right after a date is chosen, so the two choices come in
            // sequence.
            dateTimeDialog.showTimePicker();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTimeSelected(int hour, int minute) {
            String hourStr = hour + "";
            String min = minute + "";
            // Hour 9 and minute 5 become "09:05", and the text then shows the date, a space and
            // this time.
            hourStr = hour <= 9 ? "0" + hour : hourStr;
            min = minute <= 9 ? "0" + minute : min;
            time = hourStr + ":" + min;
            expectedTimeTv.setText(date + " " + time);
        }
    }
}
