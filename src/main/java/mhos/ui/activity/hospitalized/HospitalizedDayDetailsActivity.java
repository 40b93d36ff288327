/*
 * Shows one day's itemised hospital charges for an inpatient and lets the user step a day back or
 * forward or pick a date. onCreate reads the record and ids from the intent, fills the patient
 * header, sets the first query day to yesterday and requests it through PriceRequest. The result
 * comes back in onBack, which flattens the grouped costs into one adapter list. The shared
 * calendar holds the day being viewed: setMsg starts it, restTime resets it from each response's
 * date, setEndTime shifts it and the date dialog overwrites it. startTime and endTime bound the
 * stepping and are compared against checkTime.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mhos.R;
import mhos.net.hospitalized.query.PriceRequest;
import mhos.net.res.hospitalized.CostList;
import mhos.net.res.hospitalized.HospitalizedPriceRes;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.hospitalized.MaincostList;
import mhos.ui.adapter.hospitalized.HosChargeDetailsAdapter1;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.DateTimeDialog;
import modulebase.util.ToastUtils;

/**
 * Description :每日清单详情
 */
public class HospitalizedDayDetailsActivity extends MBaseNormalBar{

    TextView amountPriceTv;
    TextView timeTv;
    RecyclerView lv;
    //adapter
    private HosChargeDetailsAdapter1 adapter;
    private PriceRequest priceManager;

    /**
     * Inpatient record from the intent extra "bean"; its begintime sets the lower bound and its
     * status drives the header.
     */
    Hzzyxx data;
    /**
     * Last date picked in the dialog, built as year-month-day text with zero padding.
     */
    private String date;
    /**
     * Day currently viewed; each stepper click moves it by one day, so it has to match the shown
     * date before setEndTime runs.
     */
    private Calendar calendar;

    private TextView timeFrontTv;
    private TextView timeLaterTv;
    private DateTimeDialog dateTimeDialog;

    /**
     * Admission day, the first 10 characters of begintime or empty; the back stepper stops when
     * checkTime equals it.
     */
    private String startTime;
    /**
     * Yesterday as FORMAT_YMD text, set once in setMsg; it is the date of the first request, and
     * the forward stepper stops when checkTime equals it.
     */
    private String endTime;
    String compatId;
    String compatType;
    String hosId;
    private double price;
    /**
     * Total for the viewed day from the last response, "0.0" when the response is empty; it stays
     * on screen until the next response replaces it.
     */
    private String totalcost;

    /**
     * Stays null until the first response or step, so neither bound check in onClick matches
     * before then.
     */
    private String checkTime; // 当前查询的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalized_day_details,true);
        setBarBack();
        setBarColor();
        setBarTvText(1,"每日清单");

        // The launching screen passes the record as bean and the patient's id card, card type,
        // hospital id and record number as arg0 to arg3; arg3 is read again wherever the record
        // number is needed.
        data = (Hzzyxx) getObjectExtra("bean");
        compatId = getStringExtra("arg0");
        compatType = getStringExtra("arg1");

        hosId = getStringExtra("arg2");
        amountPriceTv = (TextView) findViewById(R.id.amount_price_tv);
        timeTv = (TextView) findViewById(R.id.time_tv);
        lv = (RecyclerView) findViewById(R.id.lv);

        findViewById(R.id.time_tv).setOnClickListener(this);
        //左右时间选择
        timeFrontTv = (TextView) findViewById(R.id.time_front_tv);
        timeLaterTv = (TextView) findViewById(R.id.time_later_tv);
        timeFrontTv.setOnClickListener(this);
        timeLaterTv.setOnClickListener(this);

        adapter = new HosChargeDetailsAdapter1();
        adapter.setRecyclerView(lv);
        adapter.setRecyclerViewType(this,1);
        lv.setAdapter(adapter);

        // setMsg must run before doRequest because it sets endTime, which doRequest sends as the
        // cost date.
        setHospitalizedPat(data);
        setMsg(data);
        doRequest();
    }

    //入院病人信息
    private void setHospitalizedPat(Hzzyxx data){
        TextView patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        TextView patCaseNoTv = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView inhosTypeTv = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout patContentLl = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView patDeptTv = (TextView) findViewById(R.id.pat_dept_tv);
        TextView patBedNoTv = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView patInTimeTv = (TextView) findViewById(R.id.pat_intime_tv);
        TextView patOutTimeTv = (TextView) findViewById(R.id.pat_outtime_tv);
        patNameTv.setText(data.patientname);
        patCaseNoTv.setText("病案号："+getStringExtra("arg3"));


        // An empty status hides the department, bed and admission rows and returns early; values
        // other than "0" and "1" keep the layout's default tag but still fill those rows.
        if(TextUtils.isEmpty(data.inhospitalstatus)){ //暂无入院信息 1为已出院 0为在院
            inhosTypeTv.setText("暂无入院信息");
            inhosTypeTv.setTextColor(Color.parseColor("#FB3559"));
            inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_red));
            patContentLl.setVisibility(View.GONE);
            return;
        }else{
            if(data.inhospitalstatus.equals("1")){
                inhosTypeTv.setText("已出院");
                inhosTypeTv.setTextColor(Color.parseColor("#1DBEBE"));
                inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_green));
            }
            if(data.inhospitalstatus.equals("0")){
                inhosTypeTv.setText("在院");
                inhosTypeTv.setTextColor(Color.parseColor("#F6AD3C"));
                inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_yellow));
            }
        }

        patDeptTv.setText(data.deptname);
        patBedNoTv.setText("床号："+data.bedid);
        patInTimeTv.setText("入院时间："+data.begintime);
    }

    private void setMsg(Hzzyxx data){
        startTime = data.begintime;
        startTime = startTime == null ? "" : startTime;
        // A begintime with a time part, say 16 characters long, is cut to its first 10 so it can
        // equal the day strings held in checkTime.
        if(startTime.length() > 10){
            startTime = startTime.substring(0,10).trim();
        }
        price = NumberParser.parseDouble(data.payamount,0);

        //默认显示上一天
        Date currentTime = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DAY_OF_MONTH,-1);
        Date newCurrentTime = calendar.getTime();

        String price = MoneyFormat.format(totalcost);
        endTime = DateUtil.formatDate(newCurrentTime,DateUtil.FORMAT_YMD);
        timeTv.setText(endTime);
        amountPriceTv.setText(price);
    }

    @Override
    protected void doRequest() {
        // PriceRequest is built once and reused; later steps only change its cost date and call
        // request again.
        if(priceManager == null){
            priceManager = new PriceRequest(this);
        }
        priceManager.setPriceInfo(hosId,compatId,compatType,getStringExtra("arg3"));
        priceManager.setCostDate(endTime);//默认传昨天
        priceManager.request();
    }

    @Override
    protected void onClick(int vId) {
        // Stepping is refused at either bound, so once checkTime is set the viewed day cannot move
        // before admission or past yesterday.
        if(vId == R.id.time_front_tv){ //上一天
            if(startTime != null && startTime.equals(checkTime)){
                ToastUtils.showToast("已经是您入住时间了");
                return;
            }
            setEndTime(-1);
            return;
        }
        if(vId == R.id.time_later_tv){ //下一天
            if(endTime.equals(checkTime)){
                ToastUtils.showToast("已经是最后一天了");
                return;
            }
            setEndTime(1);
            return;
        }
        if(vId == R.id.time_tv){ //选择日期
            // The dialog is created on first use and kept for later taps; only its date picker is
            // shown.
            if(dateTimeDialog == null){
                dateTimeDialog = new DateTimeDialog(this);
                dateTimeDialog.initDatePicker(this);
                dateTimeDialog.initTimePicker(this);
                dateTimeDialog.setOnDateSelectListener(new DateSelectListener());
            }
            dateTimeDialog.showDatePicker();
            return;
        }
    }

    @Override
    public void onBack(int order, Object obj, String error, String id) {
        dialogDismiss();
        // Only order 903 is the daily price result; every other order is treated as a failed load.
        if(order != 903){
            loadingFailed();
        }else{//查询详情
            HospitalizedPriceRes res = (HospitalizedPriceRes) obj;
            List<MaincostList> maincostList;
            // An empty response still updates the date, sets a zero total and clears the list, but
            // does not call loadingSucceed.
            if(res == null){
                totalcost = "0.0";
                // restTime runs first so checkTime and the calendar follow the date id returned
                // with the response.
                restTime(id);
                adapter.setData(new ArrayList<CostList>());
            }else{
                totalcost = res.totalcost;
                restTime(id);
                maincostList = res.maincostlist;
                maincostList = maincostList == null ? new ArrayList<MaincostList>() : maincostList;

                List<CostList> list;
                List<CostList> listDes = new ArrayList<>();
                CostList costList;
                MaincostList maincost;
                // Each main cost group becomes a header row (isGroup true, with the group's name
                // and amount) followed by its items; groups with a null item list are skipped. For
                // two groups of 2 and 3 items the list holds 7 rows.
                for(int i = 0 ; i < maincostList.size() ; i++){
                    maincost = maincostList.get(i);
                    list = maincost.costList;
                    if(list == null){
                        continue;
                    }
                    costList = new CostList();
                    costList.isGroup = true;
                    costList.chargeName = maincost.chargeName;
                    costList.amount = maincost.amount;
                    listDes.add(costList);
                    listDes.addAll(list);
                }
                adapter.setData(listDes);
                loadingSucceed();
                // After a successful load the base class gets an empty id instead of the date.
                id = "";
            }
        }
        super.onBack(order, obj, error, id);
    }

    private void restTime(String id){
        // The response id is used as the viewed date; it is parsed with DateUtil.parse, with the
        // current time as the second argument, and written into the shared calendar.
        checkTime = id;
        String price = MoneyFormat.format(totalcost);
        timeTv.setText(id);
        amountPriceTv.setText(price);
        Date currentTime = DateUtil.parse(id,new Date());
        calendar.setTime(currentTime);
    }

    private void setEndTime(int time){
        // Moves the shared calendar by time days, -1 or 1, then requests that day; the label
        // changes at once while the total shown is still the previous day's until onBack replaces
        // it.
        calendar.add(Calendar.DAY_OF_MONTH,time);
        Date currentTime = calendar.getTime();
        String date = DateUtil.formatDate(currentTime,DateUtil.FORMAT_YMD);
        checkTime = date;
        String price = MoneyFormat.format(totalcost);
        timeTv.setText(date);
        amountPriceTv.setText(price);
        priceManager.setCostDate(date);
        priceManager.request();
        dialogShow();
    }

    //根据查询时间控制左右TextView颜色
    private void setTimeSelect(){
        // Greys the back arrow at the admission day and the forward arrow at yesterday, and gives
        // each the normal color otherwise; it runs after a date is picked.
        if(startTime != null && startTime.equals(checkTime)){
            timeFrontTv.setTextColor(ContextCompat.getColor(this, R.color.color66));
        }else{
            timeFrontTv.setTextColor(ContextCompat.getColor(this,R.color.mbaseHomophony1));
        }
        if(endTime.equals(checkTime)){
            timeLaterTv.setTextColor(ContextCompat.getColor(this,R.color.color66));
        }else{
            timeLaterTv.setTextColor(ContextCompat.getColor(this,R.color.mbaseHomophony1));
        }
    }

    class DateSelectListener implements DateTimeDialog.DateSelectListener {
        @Override
        public void onDateSelected(int year, int month, int day) {
            // Month and day below 10 get a leading 0, so month 3 and day 7 give "-03-07".
            date = year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day;
            timeTv.setText(date);
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.YEAR, year);
            // Calendar months count from 0, so the picker's 1-based month is shifted down by one.
            currentTime.set(Calendar.MONTH, month - 1);
            currentTime.set(Calendar.DAY_OF_MONTH, day);

            calendar.setTime(currentTime.getTime());

            priceManager.setCostDate(date);
            priceManager.request();
            dialogShow();

            // Arrow colors are recomputed from checkTime and the two bounds.
            setTimeSelect();
        }

        @Override
        public void onTimeSelected(int hourOfDay, int minute) {
        }
    }
}
