/*
 * Shows an inpatient's hospitalization summary, namely total charges, deposits paid, deposit
 * balance and admission status, and opens the daily list, pay and payment-record screens. onCreate
 * takes the patient from the "bean" extra, configures HospitalizedRequest and sends it; onBack
 * keeps the first returned record in data and renders it. Deposit and balance are kept in cents so
 * that top-up events from EventBus can be added to them; the subscription is registered in
 * onCreate and unregistered in onDestroy. data is null until a response with records arrives, and
 * the click handlers pass it on to the next screens.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.List;

import mhos.R;
import mhos.net.hospitalized.query.HospitalizedRequest;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.ui.data.ScalePopupData;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：住院总清单
 */
public class HospitalizedDetailsActivity extends MBaseNormalBar {
    //总计费用
    TextView chargeTotalTv;
    //已缴押金
    TextView chargeTotalPrepayTv;
    //预缴金余额
    TextView chargeTotalBalanceTv;

    //request
    private HospitalizedRequest hospitalizedManager;
    //data
    private Hzzyxx data;
    /**
     * Hospital id from extra arg0, passed to the request and to every screen opened here.
     */
    private String hosId;
    /**
     * Record number taken from the patient's recordNumber; shown as the case number and sent with
     * requests.
     */
    private String medcardno;
    //bean
    private IllPatRes pat;
    //预缴金总金额
    private long priceDeposit;
    //预缴金余额
    private long arrearag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_details1,true);
        setBarColor();
        setBarBack();
        chargeTotalTv = (TextView) findViewById(R.id.charge_total_tv);
        chargeTotalPrepayTv = (TextView) findViewById(R.id.charge_total_prepay_tv);
        chargeTotalBalanceTv = (TextView) findViewById(R.id.charge_total_balance_tv);

        findViewById(R.id.hospitalized_pay_tv).setOnClickListener(this);
        findViewById(R.id.pat_pay_record_tv).setOnClickListener(this);
        findViewById(R.id.more_hosrecord_tv).setOnClickListener(this);
        findViewById(R.id.daily_list_rl).setOnClickListener(this);
        findViewById(R.id.hos_book_rl).setOnClickListener(this);
        findViewById(R.id.follow_check_rl).setOnClickListener(this);

        // The patient extra is read straight away for its record number, id card and card type, so
        // it has to be present.
        pat = (IllPatRes) getObjectExtra("bean");
        medcardno = pat.recordNumber;
        hosId = getStringExtra("arg0");
        String path = getStringExtra("arg1");
        setBarTvText(1,"住院管家");
        hospitalizedManager = new HospitalizedRequest(this);
        // The patient's id card, its card type and the record number select the records.
        hospitalizedManager.setPatientInfo(hosId,pat.commpatIdcard,pat.getHisCardType(),medcardno);
        doRequest();
        //对象被注册绑定后,当订阅方法获得EventBus的反馈，则会调用该方法
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        hospitalizedManager.request();
    }

    @Override
    protected void onClick(int vId) {
        //更多病历
        if(vId == R.id.more_hosrecord_tv){
            IntentHelper.startActivityWithBean(MoreHosRecordActivity.class,pat,hosId,medcardno);
        //每日清单
        }else if(vId == R.id.daily_list_rl){
            // Forwards the record, id card, card type, hospital id and record number as the extras
            // the daily list reads as bean and arg0 to arg3.
            IntentHelper.startActivityWithBean(HospitalizedDayDetailsActivity.class, data,pat.commpatIdcard,pat.getHisCardType(),hosId,medcardno);
        //住院预定
        }else if(vId == R.id.hos_book_rl){
            functionNotOpened();
        //随访检查
        } else if(vId == R.id.follow_check_rl){
            functionNotOpened();
        } else if(vId == R.id.hospitalized_pay_tv){//预缴
            // The patient and record number are copied onto the record so the pay screen receives
            // everything in a single bean.
            data.pat = pat;
            data.medcardno = medcardno;
            IntentHelper.startActivityWithBean(HospitalizedPayActivity.class,data,hosId);
        } else if(vId == R.id.pat_pay_record_tv){//缴费记录
            data.pat = pat;
            data.medcardno = medcardno;
            IntentHelper.startActivityWithBean(HospitalizedPayRecordActivity.class,data,hosId);
        }
    }

    //设置住院信息
    private void setMsg(Hzzyxx data){
        // A missing, unparseable or zero total shows "--" instead of an amount; "8888" parses to
        // 8888 and is shown formatted.
        double prc = 0;
        String price = data.totalamount == null ? "" : data.totalamount;
        prc = NumberParser.parseDouble(price,prc);
        price = MoneyFormat.format(prc);
        price = prc == 0 ? "--" : price;

        //明细总费用
        chargeTotalTv.setText(getHospitalizedCharge(price,"总计费用"));

        // Missing paid and balance values count as "0", so they show a formatted zero, unlike the
        // total.
        price = data.payamount == null ? "0" : data.payamount;
        //已经预交费用
        prc = 0;
        prc = NumberParser.parseDouble(price,prc);
        // Amounts are held as long cents so that later top-ups add exactly. For example, "123.45"
        // becomes 12345 and is shown again as 123.45. The value is rounded to the nearest cent.
        priceDeposit = Math.round(prc * 100);
        chargeTotalPrepayTv.setText(getHospitalizedCharge(MoneyFormat.format(priceDeposit / 100d),"共交预缴金"));

        price = data.arrearageamount == null ? "0" : data.arrearageamount;
        //预交费用余额
        prc = 0;
        prc = NumberParser.parseDouble(price,prc);
        // Rounded to cents like the deposit, so "12.3" is stored as 1230.
        arrearag = Math.round(prc * 100);
        chargeTotalBalanceTv.setText(getHospitalizedCharge(MoneyFormat.format(arrearag / 100d),"预缴金余额"));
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
       // medcardno is read again from the patient here, the same source used in onCreate.
       medcardno = pat.recordNumber;
       patCaseNoTv.setText("病案号："+medcardno);

       // State 0 is in hospital and 1 is discharged; any other state hides the detail rows and
       // returns before they are filled.
       switch (data.getState()){
           case 0 :
               inhosTypeTv.setText("在院");
               inhosTypeTv.setTextColor(Color.parseColor("#F6AD3C"));
               inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_yellow));
               break;
           case 1:
               inhosTypeTv.setText("已出院");
               inhosTypeTv.setTextColor(Color.parseColor("#1DBEBE"));
               inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_green));
               break;
           default:
               inhosTypeTv.setText("暂无入院信息");
               inhosTypeTv.setTextColor(Color.parseColor("#FB3559"));
               inhosTypeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_red));
               patContentLl.setVisibility(View.GONE);
               return;
       }

       patDeptTv.setText(data.deptname);
       patBedNoTv.setText("床号："+data.bedid);
       patInTimeTv.setText("入院时间："+data.begintime);

    }

    private static Spanned getHospitalizedCharge(String charge,String describe){
        // Builds two lines, the amount in dark grey above its caption in blue-grey; both strings
        // are placed into the markup as given.
        return Html.fromHtml("<html><body><font color=#333333>" + charge + "</font><br/><font color=#9FB7C5>"+describe+"</font></body></html>");
    }

    @Override
    public void onBack(int order, Object obj, String error, String id) {
        dialogDismiss();
        // Only order 900 carries the record list; other orders mark the load as failed.
        if(order != 900){
            loadingFailed();
        }else{//查询详情
            List<Hzzyxx> detailsList = (List<Hzzyxx>) obj;
            // An empty or null list still counts as a successful load, with two true flags passed
            // to loadingSucceed, and data keeps its earlier value.
            if(detailsList == null || detailsList.size() == 0){
                loadingSucceed(true,true);
            }else{
                // Only the first record is shown and used by the click handlers.
                data = detailsList.get(0);
                setMsg(data);
                setHospitalizedPat(data);
                loadingSucceed();
            }
        }
        super.onBack(order, obj, error, "");
    }

    //接收缴费通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ScalePopupData scale){
        // Events for which isAllowed(this) is false are ignored.
        if(!scale.isAllowed(this)){
            return;
        }
        // Count 1 marks a top-up: ratio is turned into cents and added to both the paid total and
        // the balance. A ratio of 50.5 adds 5050, so a deposit of 12345 cents becomes 17395 and
        // shows as 173.95.
        if(scale.count == 1){//充值
            priceDeposit += Math.round(scale.ratio * 100);
            chargeTotalPrepayTv.setText(getHospitalizedCharge(MoneyFormat.format(priceDeposit / 100d),"共交预缴金"));

            arrearag += Math.round(scale.ratio * 100);
            chargeTotalBalanceTv.setText(getHospitalizedCharge(MoneyFormat.format(arrearag / 100d),"预缴金余额"));
        }
    }

    /**
     * Unregisters from EventBus before the base teardown, matching the register in onCreate so no
     * event reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        //取消对象订阅者的注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //初始假数据
    private void tets(){
        data = new Hzzyxx();
        data.bedid = "bedid";
        data.medcardno = "诊疗卡号";
        data.idcard = "110101199001010000";
        data.patientname = "张三";
        data.begintime = "2018";
        //住院病历
        data.inhospitalrecordnumber = "88";
        data.deptname = "科室";
        data.totalamount = "8888";
        data.payamount = "88880000";
        data.inhospitalstatus = "1";
        setMsg(data);
        loadingSucceed();
    }
}
