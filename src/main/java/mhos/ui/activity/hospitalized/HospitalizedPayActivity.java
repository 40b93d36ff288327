/*
 * Screen for paying an inpatient deposit. onCreate reads a Hzzyxx record ("bean") and a hospital
 * id ("arg0") from the intent, fills the patient header from that record, and then wires the
 * amount controls. The radio group and the custom-amount box both write the single price field,
 * and each writer refreshes the price label right after. Tapping pay copies the record's fields,
 * the patient in data.pat and the price into a PayHospitalData and starts HosPayActivity with it.
 * A soft-keyboard listener scrolls to the bottom whenever the keyboard opens.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.number.MoneyFormat;

import mhos.R;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.ui.activity.pay.HosPayActivity;
import mhos.ui.bean.PayHospitalData;

import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class HospitalizedPayActivity extends MBaseNormalBar implements RadioGroup.OnCheckedChangeListener {

    TextView payPriceTv;
    RadioGroup payRg;
    RelativeLayout priceCustomRl;
    EditText priceEt;

    private Hzzyxx data;
    private String hosId;
    /**
     * Amount to pay. It starts at 1000 so the label shows a figure before any radio choice. A
     * value of 0 means no usable amount, and onClick refuses to continue.
     */
    private double price = 1000;
    /**
     * True only while the custom option is checked. onTextChanged ignores edits otherwise, so text
     * left in the box cannot override a fixed amount.
     */
    private boolean isPriceCustom;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_pay);
        setBarColor();
        setBarBack();
        setBarTvText(1, "缴纳预缴金");
        payPriceTv = (TextView) findViewById(R.id.pay_price_tv);
        payRg = (RadioGroup) findViewById(R.id.pay_rg);
        priceCustomRl = (RelativeLayout) findViewById(R.id.price_custom_rl);
        priceEt = (EditText) findViewById(R.id.price_et);
        findViewById(R.id.pay_tv).setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        data = (Hzzyxx) getObjectExtra("bean");
        hosId = getStringExtra("arg0");
        // Must run after data is read, because setHospitalizedPat dereferences it without a null
        // check.
        setHospitalizedPat();
        payRg.setOnCheckedChangeListener(this);
        priceEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper();
        softKeyboardHelper.attach(this);
        softKeyboardHelper.setListener(new ScrollToBottomListener());
        payPriceTv.setText(MoneyFormat.format(price));
    }

    private void setHospitalizedPat() {
        TextView name = (TextView) findViewById(R.id.pat_name_tv);
        TextView compatId = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView type = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout ll = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView dept = (TextView) findViewById(R.id.pat_dept_tv);
        TextView bedNo = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView inTv = (TextView) findViewById(R.id.pat_intime_tv);
        TextView outTv = (TextView) findViewById(R.id.pat_outtime_tv);
        name.setText(data.patientname);
        compatId.setText("病案号：" + data.medcardno);
        // State 0 shows in hospital (yellow) and 1 shows discharged (green). Any other value shows
        // no admission info, hides the detail block, and returns before the department, bed and
        // admission time are filled.
        switch (data.getState()) {
            case 0:
                type.setText("在院");
                type.setTextColor(Color.parseColor("#F6AD3C"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_yellow));
                break;
            case 1:
                type.setText("已出院");
                type.setTextColor(Color.parseColor("#1DBEBE"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_green));
                break;
            default:
                type.setText("暂无入院信息");
                type.setTextColor(Color.parseColor("#FB3559"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_red));
                ll.setVisibility(View.GONE);
                return;
        }
        dept.setText(data.deptname);
        bedNo.setText("床号：" + data.bedid);
        inTv.setText("入院时间：" + data.begintime);
    }

    @Override
    protected void onClick(int vId) {
        if (vId == R.id.pay_tv) {
            // Exact comparison works because parseDouble falls back to 0. For example, an empty or
            // unparsable custom box yields 0 and blocks payment.
            if (price == 0) {
                ToastUtils.showToast("请输入预缴金");
                return;
            }
            // Patient identity comes from data.pat and the stay details from data itself. pat must
            // be non-null here.
            IllPatRes pat = data.pat;
            PayHospitalData payHospitalData = new PayHospitalData();
            payHospitalData.hospitalizedNumber = data.inhospitalrecordnumber;
            payHospitalData.bedid = data.getBedid();
            payHospitalData.medcardno = data.medcardno;
            payHospitalData.deptname = data.deptname;
            payHospitalData.hospitalizedTime = data.begintime;
            payHospitalData.price = price;
            payHospitalData.hosId = hosId;
            payHospitalData.patName = pat.commpatName;
            payHospitalData.patId = pat.patId;
            payHospitalData.patCardId = pat.id;
            payHospitalData.patNumberId = pat.commpatIdcard;
            payHospitalData.patNumberType = pat.getHisCardType();
            IntentHelper.startActivityWithBean(HosPayActivity.class, payHospitalData);
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isPriceCustom) return;
        // Typing "25.5" sets price to 25.5. Clearing the box sets it to 0, which the pay button
        // then rejects.
        price = NumberParser.parseDouble(s.toString(), 0);
        payPriceTv.setText(MoneyFormat.format(price));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four checks are independent ifs. Only one id can match, so at most one branch sets
        // price.
        if (checkedId == R.id.pay_1000_rb) {
            price = 1000;
            isPriceCustom = false;
            priceCustomRl.setVisibility(View.GONE);
        }

        if (checkedId == R.id.pay_3000_rb) {
            price = 3000;
            isPriceCustom = false;
            priceCustomRl.setVisibility(View.GONE);
        }

        if (checkedId == R.id.pay_5000_rb) {
            price = 5000;
            isPriceCustom = false;
            priceCustomRl.setVisibility(View.GONE);
        }

        if (checkedId == R.id.pay_custom_rb) {
            isPriceCustom = true;
            priceCustomRl.setVisibility(View.VISIBLE);
            // Switching back to custom rereads whatever is still in the box, so an earlier custom
            // amount is restored instead of the last fixed amount carrying over.
            price = NumberParser.parseDouble(priceEt.getText().toString(), 0);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
        // Runs for every checked id, so the label always matches price even when no branch
        // matched.
        payPriceTv.setText(MoneyFormat.format(price));
    }

    /**
     * 键盘监听，滚动底部
     */
    class ScrollToBottomListener implements SoftKeyboardHelper.KeyboardStateListener {
        @Override
        public void onStateChanged(boolean open, int heightDifference) {
            // Closing the keyboard leaves the scroll position unchanged.
            if (!open) return;
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
}
