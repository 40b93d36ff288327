/*
 * Screen for one medical-record copy application, received as the "bean" extra. initViews binds
 * the views and reads the bean, then initData fills the text and hides absent sections, with
 * getApplyState setting the action buttons from the status. Cancelling goes through a confirm
 * dialog and then ApplyCancelTask. Its result, code 102, posts an EventFilter for the list screen
 * and reloads through ApplyDetailsTask. The reload result, code 107, replaces the bean and reruns
 * initData. EventBus filters that allow this class also trigger a reload.
 */
package mmine.ui.activity.mailing;

import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mmine.Resources;
import mmine.net.illness.apply.ApplyCancelTask;
import mmine.net.illness.apply.ApplyDetailsTask;
import mmine.net.res.mailing.MyapplyListRes;

import com.library.baseui.util.date.DateUtil;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.event.EventFilter;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.TextHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请
 */

public class ApplyDetailsActivity extends MBaseNormalBar {


    private TextView mTvTime;
    private TextView mTvState;
    private TextView mTvHosName;
    private TextView mTvHosNumber;
    private TextView mTvCopyContent;
    private TextView mTvCopyPurpose;
    private TextView tvAgain, tvCancel, tvPay;
    private LinearLayout llOrder, mLlReceivingnformation;
    private TextView mTvName;
    private TextView mTvNameddressee;
    private TextView mTvPhoneNumber;
    private TextView mTvAddress;
    private TextView mTvLogisticsCompany;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvFail;

    /**
     * The application on display; set from the intent extra in initViews and replaced by each
     * reload result.
     */
    private MyapplyListRes myapplyRes;


    /**
     * initViews must run before initData, because it both finds the views and reads myapplyRes.
     * The isRegistered guard keeps the activity from registering twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources.Layout.mmine_activity_apply_details);
        setBarBack();
        setBarTvText(1, "申请详情");
        initViews();
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs again after every reload. Rows are only ever hidden here, for the start date, end date,
     * logistics and receiving block, and nothing in this method shows them again.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        mTvTime.setText(DateUtil.formatDate(myapplyRes.getApplyTime(), DateUtil.DEFAULT_FORMAT));
        mTvState.setText(getApplyState(myapplyRes.getApplyStatus()));
        mTvName.setText(myapplyRes.getCommpatName());
        mTvHosName.setText(myapplyRes.getHosName());
        mTvHosNumber.setText(myapplyRes.getHospitalizedNo());
        if (myapplyRes.getInHospitalTime() != null) {
            mTvStartDate.setText(DateUtil.formatDate(myapplyRes.getInHospitalTime(), DateUtil.DEFAULT_FORMAT));
        } else {
            findViewById(Resources.Id.llStartDate).setVisibility(View.GONE);
        }
        if (myapplyRes.getOutHospitalTime() != null) {
            mTvEndDate.setText(DateUtil.formatDate(myapplyRes.getOutHospitalTime(), DateUtil.DEFAULT_FORMAT));
        } else {
            findViewById(Resources.Id.llEndDate).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myapplyRes.getLogisticsCompany())) {
            // Company and tracking number are joined with no separator; for example, company "X"
            // and number "123" display as "X123".
            mTvLogisticsCompany.setText(myapplyRes.getLogisticsCompany() + myapplyRes.getLogisticsNo());
        } else {
            mTvLogisticsCompany.setVisibility(View.GONE);
        }

        mTvCopyPurpose.setText(TextHelper.valueOrDefault(myapplyRes.getCopyPurposeText(), "无"));
        mTvCopyContent.setText(TextHelper.valueOrDefault(myapplyRes.getCopyContentText(), "无"));

        // Consignee name, phone and address are shown only for the "SEND" appointment type; any
        // other type hides the whole receiving block.
        if ("SEND".equals(myapplyRes.getAppointmentType())) {
            mTvNameddressee.setText(myapplyRes.getConsigneeName());
            mTvPhoneNumber.setText(myapplyRes.getConsigneeMobile());
            mTvAddress.setText(myapplyRes.getConsigneeAddress());
        } else {
            mLlReceivingnformation.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        mTvTime = (TextView) findViewById(Resources.Id.tvTime);
        mTvState = (TextView) findViewById(Resources.Id.tvState);
        mTvName = (TextView) findViewById(Resources.Id.tvName);
        mTvHosName = (TextView) findViewById(Resources.Id.tvHosName);
        mTvHosNumber = (TextView) findViewById(Resources.Id.tvHosNumber);
        mTvStartDate = (TextView) findViewById(Resources.Id.tvStartDate);
        mTvEndDate = (TextView) findViewById(Resources.Id.tvEndDate);
        mTvCopyPurpose = (TextView) findViewById(Resources.Id.tvCopyPurpose);
        mTvCopyContent = (TextView) findViewById(Resources.Id.tvCopyContent);

        mTvFail = (TextView) findViewById(Resources.Id.tvFail);
        mTvNameddressee = (TextView) findViewById(Resources.Id.tvNameddressee);
        mTvPhoneNumber = (TextView) findViewById(Resources.Id.tvPhoneNumber);
        mTvAddress = (TextView) findViewById(Resources.Id.tvAddress);
        mTvLogisticsCompany = (TextView) findViewById(Resources.Id.tvLogisticsCompany);


        tvAgain = (TextView) findViewById(Resources.Id.order_type_again_tv);
        tvCancel = (TextView) findViewById(Resources.Id.order_cancel_apply_tv);
        tvPay = (TextView) findViewById(Resources.Id.order_type_pay_tv);

        tvAgain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvPay.setOnClickListener(this);


        llOrder = (LinearLayout) findViewById(Resources.Id.llOrder);
        mLlReceivingnformation = (LinearLayout) findViewById(Resources.Id.llReceivingnformation);

        // The failure row starts hidden; only the REFUSE case in getApplyState shows it.
        findViewById(Resources.Id.llFail).setVisibility(View.GONE);

        // Read after the views exist; initData and getApplyState dereference it, so the extra must
        // be present.
        myapplyRes = (MyapplyListRes) this.getObjectExtra("bean");
    }

    /**
     * Maps a status code to its label and, as a side effect, sets the buttons. APPLYING shows
     * cancel, WAITPAY shows cancel and pay, and REFUSE shows reapply plus the refusal reason.
     * Every other code hides the llOrder bar. An unknown code returns an empty label, and a null
     * status throws NullPointerException from the string switch.
     */
    private String getApplyState(String applyStatus) {
        switch (applyStatus) {
            case "APPLYING":
                tvCancel.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);

                return "待审核";
            case "CANCEL":
                llOrder.setVisibility(View.GONE);
                return "已取消";
            case "REFUSE":
                tvCancel.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);

                // Shows the failure row again, hidden in initViews, and fills it with the refusal
                // reason.
                findViewById(Resources.Id.llFail).setVisibility(View.VISIBLE);
                mTvFail.setText(myapplyRes.getRefuseReason());

                return "审核失败";
            case "WAITPAY":
                tvCancel.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.VISIBLE);

                return "待支付";
            case "PAID":
                llOrder.setVisibility(View.GONE);
                return "支付完成";
            case "SHIPPING":
                llOrder.setVisibility(View.GONE);
                return "已邮寄";
            case "COMPLATE":
                llOrder.setVisibility(View.GONE);
                return "已完成";
            default:
                llOrder.setVisibility(View.GONE);
                return "";
        }
    }

    @Override
    protected void onClick(int id) {
        // Reapply opens the activity registered as "HospitalsActivity" and cancel first asks for
        // confirmation. Pay opens OrderDetailsActivity with the current bean and the extra "1".
        super.onClick(id);
        if (id == Resources.Id.order_type_again_tv) {
            //跳转再次申请
            IntentHelper.launchIntent(new Intent(application, application.classFor("HospitalsActivity")));
        } else if (id == Resources.Id.order_cancel_apply_tv) {
            //取消申请
            onDialogHint();
        } else if (id == Resources.Id.order_type_pay_tv) {
            IntentHelper.startActivityWithBean(OrderDetailsActivity.class, myapplyRes, "1");
        }
    }

    @Override
    public void onBack(int what, Object object, String url, String message) {
        switch (what) {
            case 102:
                //申请取消
                EventFilter filter = new EventFilter();
                // Posts a filter naming MyApplyListActivity, so only subscribers that accept that
                // name act on it; this screen then reloads its own details.
                filter.addClassNames(new String[]{"MyApplyListActivity"});
                EventBus.getDefault().post(filter);
                getDetailsData();
                break;
            case 107:
                //重新加载数据
                dialogDismiss();
                // initData then redraws every field and button from the new bean.
                myapplyRes = (MyapplyListRes) object;
                initData();
                break;
        }
        super.onBack(what, object, url, message);
    }

    private ApplyDetailsTask applyDetailsManager;

    public void getDetailsData() {
        // Creates one ApplyDetailsTask lazily and reuses it, setting the current id before each
        // request.
        if (applyDetailsManager == null) {
            applyDetailsManager = new ApplyDetailsTask(this);
        }
        applyDetailsManager.loadDetails(myapplyRes.getId());
        applyDetailsManager.request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EventFilter filter) {
        // Runs on the main thread; filters that do not allow this class's full name are ignored.
        if (!filter.isAllowed(this.getClass().getName())) {
            return;
        }
        getDetailsData();
    }


    private ApplyCancelTask applyCancelManager;
    private HintDialog dialogHint;

    private void onDialogHint() {
        // The dialog is built once with its buttons and colours, and the title and message are
        // refreshed on each show. The choice comes back through onDialogBack because this activity
        // is the callback.
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.setButtonColors(0xff666666, 0xff0893ff);
            dialogHint.setButtons("暂不取消", "确定");
        }
        dialogHint.setContent(getDialogTitle(), getDialogMsg());
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int dialogId, int position, String... strArr) {
        // Only position 2 sends the cancel request; any other position leaves the application as
        // it is.
        if (position == 2) {
            applyCancel();
            // Opened after the request is sent; it is closed when result 107 arrives from the
            // reload that follows the cancel.
            dialogShow();
        }
    }

    /***
     * 申请取消
     */
    private void applyCancel() {
        // Same lazy, reused task pattern as getDetailsData, with the current id set before each
        // request.
        if (applyCancelManager == null) {
            applyCancelManager = new ApplyCancelTask(this);
        }
        applyCancelManager.cancelApply(myapplyRes.getId());
        applyCancelManager.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Protected, so a subclass can override the dialog message and title.
     */
    protected String getDialogMsg() {
        return "确定取消病历复印申请吗？";
    }

    protected String getDialogTitle() {
        return "提示";
    }


}
