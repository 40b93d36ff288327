/*
 * Shows one pharmacy's or hospital's stock and price for a prescription, lets the user choose
 * whether herbal medicine should be decocted, and reports that choice. setDetails stores the shop
 * details, recipe type, distance and per-dose decoction fee. It then calls bindData, which fills
 * the views found in initViews, so it must run after them. The decoction radio group and bindData
 * both end in updateTotal, which recomputes the shown total from the drug price plus any decoction
 * fee. The select button passes the current decoction choice to the listener, and the phone text
 * dials the shop.
 */
package evnelia.ui.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import evnelia.R;
import evnelia.net.res.pharmacy.PharmacyDetailsVo;
import evnelia.ui.adapter.prescriptions.me.PreDetailsChineseAdapter;
import evnelia.ui.adapter.prescriptions.me.PreDetailsWesternAdapter;

import modulebase.ui.win.popup.BasePopupWindow;
import modulebase.util.IntentHelper;
import modulebase.util.MoneyFormatter;
import modulebase.util.ToastUtils;

/**
 * 药店详情
 */
public class PharmacyDetailsPopup extends BasePopupWindow {
    private TextView shortageDrugText;
    private TextView pharmacyNameText;
    private TextView distanceText;
    private TextView pharmacyPhoneText;
    private RecyclerView drugRecycler;
    private TextView totalAmountText;
    private TextView selectText;
    private TextView unselectText;
    private LinearLayout chineseDrugLayout;
    private LinearLayout chineseNumberLayout;
    private TextView numberText;
    private TextView chineseUsageText;
    private TextView amountDrugsText;
    private RadioGroup radioGroup;
    private TextView fryTextView;
    private TextView fryFeeText;

    private PharmacyDetailsVo details;
    /**
     * Null for a western recipe; otherwise true by default, then toggled by the decoction radio
     * group. This is the value the select button reports.
     */
    private Boolean chineseChecked;
    /**
     * Money values are whole numbers in the units MoneyFormatter formats. totalPrice is always
     * derived in updateTotal.
     */
    private int totalPrice, drugsPrice, chineseFee;
    private String recipeType, takeType;

    private String distance;
    private String fryFee;
    private Activity hostActivity;

    public interface OnSelectListener {
        void onSelect(Boolean chineseChecked);
    }

    public OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public PharmacyDetailsPopup(Activity activity, String takeType) {
        super(activity);
        this.hostActivity = activity;
        this.takeType = takeType;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.evnelia_popup_pharmacy_details);

        shortageDrugText = (TextView) findView(R.id.shortage_drug_tv);
        pharmacyNameText = (TextView) findView(R.id.pharmacy_name_tv);
        distanceText = (TextView) findView(R.id.distance_tv);
        pharmacyPhoneText = (TextView) findView(R.id.pharmacy_phone_tv);
        drugRecycler = (RecyclerView) findView(R.id.drugRv);
        drugRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        totalAmountText = (TextView) findView(R.id.total_amount_tv);
        selectText = (TextView) findView(R.id.select_tv);
        unselectText = (TextView) findView(R.id.unselect_tv);
        chineseDrugLayout = (LinearLayout) findView(R.id.chinese_drug_ll);
        chineseNumberLayout = (LinearLayout) findView(R.id.chinese_number_ll);
        numberText = (TextView) findView(R.id.number_tv);
        chineseUsageText = (TextView) findView(R.id.chinese_usage_tv);
        amountDrugsText = (TextView) findView(R.id.amount_drugs_tv);
        radioGroup = (RadioGroup) findView(R.id.radio_group);
        fryTextView = (TextView) findView(R.id.fry_text_tv);
        fryFeeText = (TextView) findView(R.id.fry_fee_tv);

        selectText.setOnClickListener(this);
        unselectText.setOnClickListener(this);
        pharmacyPhoneText.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking radio_button1 turns decoction on and shows its detail block; any other
                // choice turns it off and hides the block. Both cases repaint the total.
                if (R.id.radio_button1 == group.getCheckedRadioButtonId()) {
                    chineseChecked = true;
                    //代煎详情
                    findView(R.id.chinese_fl2).setVisibility(View.VISIBLE);
                } else {
                    chineseChecked = false;
                    findView(R.id.chinese_fl2).setVisibility(View.GONE);
                }
                updateTotal();
            }
        });
    }

    public void setDetails(PharmacyDetailsVo details, String recipeType, String distance) {
        // Passes a null fry fee, so this form only suits a western recipe; the other branch of
        // bindData parses fryFee as a number.
        setDetails(details, recipeType, distance, null);
    }

    public void setDetails(PharmacyDetailsVo details, String recipeType, String distance, String fryFee) {
        this.details = details;
        this.recipeType = recipeType;
        this.distance = distance;
        this.fryFee = fryFee;
        bindData();
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        if (TextUtils.equals("SELF", takeType)) {
            // The SELF take type gets pharmacy wording on this button and in the shortage toast;
            // any other value gets hospital wording.
            selectText.setText("选择这家药店");
        } else {
            selectText.setText("选择这家医院");
        }
        // A shop short of any drug swaps the select button for one that only shows a toast, so
        // that shop cannot be chosen.
        if (details.shortageDrugFlag) {
            unselectText.setVisibility(View.VISIBLE);
            shortageDrugText.setVisibility(View.VISIBLE);
            selectText.setVisibility(View.GONE);
        } else {
            selectText.setVisibility(View.VISIBLE);
            unselectText.setVisibility(View.GONE);
            shortageDrugText.setVisibility(View.GONE);
        }
        drugsPrice = details.totalPrice;
        if ("WESTERN_RECIPE".equals(recipeType)) {
            chineseDrugLayout.setVisibility(View.GONE);
            PreDetailsWesternAdapter westernAdapter = new PreDetailsWesternAdapter();
            westernAdapter.setData(details.drugList);
            drugRecycler.setAdapter(westernAdapter);
            amountDrugsText.setVisibility(View.GONE);
            chineseChecked = null;
        } else {
            // Decoction starts checked for any recipe type other than western, so the first total
            // includes the fee.
            chineseChecked = true;
            PreDetailsChineseAdapter chineseAdapter = new PreDetailsChineseAdapter();
            chineseAdapter.setData(details.drugList);
            drugRecycler.setAdapter(chineseAdapter);
            numberText.setText(details.tcmDosage + "");
            chineseUsageText.setText("用法：" + details.tcmAdmission);
            if (TextUtils.isEmpty(details.tcmAdmission)) {
                chineseUsageText.setVisibility(View.GONE);
            }
            fryTextView.setText("代煎费（每贴" + MoneyFormatter.formatMoney(Long.valueOf(fryFee)) + "元）");
            // The fee is the per-dose fee times the dose count. For example, fryFee "500" and 7
            // doses give 3500, so with drugs at 10000 the total reads 13500 while decoction is on
            // and 10000 when it is off.
            chineseFee = Integer.valueOf(fryFee) * details.tcmDosage;
            fryFeeText.setText("￥" + MoneyFormatter.formatMoney(Long.valueOf(chineseFee)));
            amountDrugsText.setText(MoneyFormatter.formatMoney(drugsPrice) + "元");
        }
        pharmacyNameText.setText(details.takeHosInfo.hosName);
        distanceText.setText(distance + "   " + details.takeHosInfo.hosAddress);
        pharmacyPhoneText.setText("电话  " + details.takeHosInfo.hosPhone);

        updateTotal();
    }

    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        // Only CHINESE_RECIPE adds the decoction fee. For a western recipe the string check fails
        // first, so the null chineseChecked is never unboxed.
        if ("CHINESE_RECIPE".equals(recipeType) && chineseChecked) {
            totalPrice = drugsPrice + chineseFee;
        } else {
            totalPrice = drugsPrice;
        }
        totalAmountText.setText("￥" + MoneyFormatter.formatMoney(Long.valueOf(totalPrice)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.select_tv) {
            // Reports null for a western recipe; otherwise reports whether decoction is checked.
            // The listener must already be set.
            listener.onSelect(chineseChecked);
        } else if (i == R.id.unselect_tv) {
            if (TextUtils.equals("SELF", takeType)) {
                ToastUtils.showToast("该药店缺药，请选择其他药店");
            } else {
                ToastUtils.showToast("该医院缺药，请选择其他医院");
            }
        } else if (i == R.id.pharmacy_phone_tv) {
            // Dials the same number shown in the phone text.
            IntentHelper.callPhone(details.takeHosInfo.hosPhone);
        }
    }
}
