/*
 * Runs the chronic-disease renewal screen: a banner, shortcut buttons to other screens, and a list
 * that shows the latest renewal. On creation only the banner is requested; its result under code
 * 300 is cached and shown, and only then is the renewal list requested, which is reloaded again on
 * codes 240 and 210 and on an allowed EventFilter event. Every network result arrives through
 * onBack(int, ...) and is dispatched by code, while every hint dialog answers through
 * onDialogBack, which routes by the DialogType value set just before a dialog is shown. The fields
 * continuation, hospital and prescriptionsList are shared state read by the dialog and request
 * helpers. An address chosen on another screen comes back over EventBus and becomes a delivery
 * request for the held renewal.
 */
package evnelia.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import evnelia.R;
import evnelia.net.manager.continuation.CompleteManager;
import evnelia.net.manager.continuation.ContinuationUnPaiedsManager;
import evnelia.net.manager.continuation.ContinuationsManager;
import evnelia.net.manager.continuation.DrugDeliveryManager;
import evnelia.net.homebanner.HomeBannerLoader;
import evnelia.net.hospital.HospitalLoader;
import evnelia.net.payment.OnlinePaymentLoader;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.net.res.homebanner.SysAdSetting;
import evnelia.net.res.hospitals.YyghYyxx;
import evnelia.net.res.payment.OnlinePaymentRes;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;
import evnelia.ui.activity.pay.PayPrescriptionActivity;
import evnelia.ui.activity.prescription.photo.PhotoPrescriptionActivity;
import evnelia.ui.activity.prescription.photo.PresDetailsActivity;
import evnelia.ui.adapter.continuation.ContinuationAdapter;
import evnelia.ui.view.EvneLiaBannerRl;

import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.event.EventFilter;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.express.ExpressAddrOptionActivity;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContinuationMainActivity extends MBaseNormalBar implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * First hospital from the latest lookup (code 2223); both hospital dialogs read its name or
     * address, so a lookup must succeed before they open.
     */
    private YyghYyxx hospital;
    private OnlinePaymentLoader paymentHospitalManager;//在线支付
    private ContinuationUnPaiedsManager continuationUnPaiedsManager;//未支付处方
    /**
     * Renewal that the dialogs and requests act on: its id goes to the completion and delivery
     * requests, and its previousPrescriptionNo is matched in takeMedicine.
     */
    private ContinuationsRes continuation;
    private TextView mConsulDeptPriceTv, tv_empty;
    private DrugDeliveryManager drugDeliveryManager;//送药到家
    private HomeBannerLoader homeBannerManger;//轮播广告
    private ContinuationsManager continuationsManager;//请求待慢病处方列表
    /**
     * Set from result code 230 and scanned by takeMedicine straight after.
     */
    private List<PrescriptionsHosRes> prescriptionsList;
    private CompleteManager completeManager;
    /**
     * Picks the dialog shown after a hospital lookup: 0 shows the pay-at-hospital notice, and any
     * other value shows the pick-up dialog.
     */
    private int hospitalType;
    private RefreshList lv;
    private ContinuationAdapter mainAdapter;
    /**
     * Tells onDialogBack which dialog answered, since every HintDialog here uses this activity as
     * its callback; it is -1 until a dialog sets 2, 3 or 4, and dialogs that do not set it leave
     * the last value in place.
     */
    public int DialogType = -1;
    private HospitalLoader hospitalsManager;
    private HintDialog dialogUnpaiedHint//已发药提示
            , dialogHospitalHint//请到医院支付并取药
            , dialogHospitalMedicineHint//是否取药
            , dialogCompleteHint//是否已经收到药
            , hospitalConfirmReceiptHintDialog;//确定收到药品提示
    private EvneLiaBannerRl mBannerRl;//轮播图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_continuation_main, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "慢病续方");
        initViews();
        initHeadView();

        //设置头部数据
        homeBannerManger = new HomeBannerLoader(this);
        // The renewal list is not requested here; the first request follows the banner result
        // under code 300.
        homeBannerManger.request();
        // The guard avoids a second registration of the same subscriber; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private View initHeadView() {
        // Each call inflates a fresh header with its own more_fl click handler; the header added
        // to the list comes from the call in initViews.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_continuation_main_head, null);
        headView.findViewById(R.id.more_fl).setOnClickListener(this);
        return headView;
    }


    /**
     * Always asks for status 0 and reuses one manager across refreshes, each from page 1.
     */
    @Override
    protected void doRequest() {
        if (continuationsManager == null) {
            continuationsManager = new ContinuationsManager(this);
        }
        continuationsManager.setStatus(0);
        continuationsManager.resetPage();
        continuationsManager.request();
    }

    private void initViews() {
        mBannerRl = (EvneLiaBannerRl) findViewById(R.id.banner_rl);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.my_prescription_tv).setOnClickListener(this);
        findViewById(R.id.medication_consultation_tv).setOnClickListener(this);
        findViewById(R.id.continuation_record_tv).setOnClickListener(this);
        mConsulDeptPriceTv = (TextView) findViewById(R.id.consul_dept_price_tv);
        mConsulDeptPriceTv.setOnClickListener(this);

        lv = (RefreshList) findViewById(R.id.lv);
        mainAdapter = new ContinuationAdapter(activity);
        lv.setOnItemClickListener(this);
        // The header takes list position 0, which is why onItemClick subtracts one from the
        // position.
        lv.addHeaderView(initHeadView());
        lv.setAdapter(mainAdapter);
    }

    @Override
    protected void onClick(int vId) {
        super.onClick(vId);
        if (vId == R.id.consul_dept_price_tv) {//慢病咨询
            IntentHelper.startActivity(application.classFor("HospitalsActivity"), "9");

        } else if (vId == R.id.my_prescription_tv) {//我的处方
            IntentHelper.startActivity(application.classFor("MePreActivity"));

        } else if (vId == R.id.medication_consultation_tv) {//用药咨询
            IntentHelper.startActivity(application.classFor("MedicalDocsActivity"), "", "", "1");

        } else if (vId == R.id.continuation_record_tv || vId == R.id.more_fl) {//慢病续方
            IntentHelper.startActivity(PhotoPrescriptionActivity.class);
        }
    }

    @Override
    public void onBack(int what, Object result, String msg, String method) {
        switch (what) {
            case 125:
                loadingFailed();
                break;
            case 240:
                doRequest();
                break;
            case 126://慢病处方列表
                // Only the first renewal returned is shown, and the adapter is cleared first so
                // that a refresh replaces the item instead of appending it.
                List<ContinuationsRes> line = (List<ContinuationsRes>) result;
                // On an empty or null result the list is hidden and the empty-state text is shown.
                // A later non-empty result shows the list again.
                if (line == null || line.size() == 0) {
                    lv.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                    mainAdapter.getItems().clear();
                    mainAdapter.addItem(line.get(0));
                }
                loadingSucceed();
                break;

            case 200://跳转支付页面
                // Closes the loading dialog, then opens the payment page with the order id and
                // amount from the result.
                dialogDismiss();
                OnlinePaymentRes temp = (OnlinePaymentRes) result;
                IntentHelper.startActivity(PayPrescriptionActivity.class, temp.ddid, temp.amount, "1");
                break;
            case 201://在线支付出错
                dialogDismiss();
                super.onBack(what, result, msg, method);
                break;

            case 300:
                dialogDismiss();
                // Banner data is saved and shown first, then the renewal list is loaded, so the
                // list waits on this result.
                setDataSave((List<SysAdSetting>) result);
                doRequest();
                break;
            case 301:
                super.onBack(what, result, msg, method);
                break;
            case 230://历史处方列表
                prescriptionsList = (List<PrescriptionsHosRes>) result;
                // Cleared so the base handler called after the switch receives an empty message.
                msg = "";
                takeMedicine();
                break;
            case 210:
                doRequest();
                break;
            case 2224:
                super.onBack(what, result, msg, method);
                break;
            case 2223://查询医院
                List<YyghYyxx> items = (List<YyghYyxx>) result;
                // A null list is handled like an empty one: no hospital is picked, no dialog
                // opens, and msg is kept for the base handler.
                if (items == null) {
                    items = new ArrayList<YyghYyxx>();
                }
                if (items.size() == 0) {
                    break;
                }
                hospital = items.get(0);
                if (hospitalType == 0) {//查看医院
                    dialogHospitalHint();
                } else {//前往医院取药
                    goHospitalMedicineDialog();
                }
                msg = "";
                break;
        }
        super.onBack(what, result, msg, method);
    }

    private void setDataSave(List<SysAdSetting> result) {
        // Saves a non-null list, and otherwise falls back to the last saved one; if neither
        // exists, the banner is left as it is. For example, a null result after an earlier saved
        // list of three ads still shows those three.
        if (result != null) {
            DataStore.saveObject(result, DataStore.appHomeMbKey);
        }
        List<SysAdSetting> temp = result;
        if (temp == null) {
            temp = (List<SysAdSetting>) DataStore.loadObject(DataStore.appHomeMbKey);
        }
        if (temp == null) {
            return;
        }
        mBannerRl.setContent(application);
        mBannerRl.setData(temp);
    }

    private void continuationCompleteDialog() {
        if (dialogCompleteHint == null) {
            dialogCompleteHint = new HintDialog(activity);
        }
        // Set before show so that the answer reaches the completion branch of onDialogBack.
        DialogType = 4;
        dialogCompleteHint.setContent("您是否已经收到药品并确认无误");
        dialogCompleteHint.setTitleText("确认收到");
        dialogCompleteHint.setButtons("取消", "已收到药");
        dialogCompleteHint.setMsgGravity(Gravity.CENTER);
        dialogCompleteHint.setCallback(this);
        dialogCompleteHint.show();
    }

    /**
     * 确认收货
     */
    private void continuationComplete() {
        // Reuses one CompleteManager and points it at the current renewal's id on each call, so
        // continuation must already be set.
        if (completeManager == null) {
            completeManager = new CompleteManager(this);
        }
        completeManager.setContinuationId(continuation.id);
        completeManager.request();
        dialogShow();
    }


    /**
     * 查询医院
     */
    public void setHospitalData() {
        if (hospitalsManager == null) {
            hospitalsManager = new HospitalLoader(this);
        }
        // A null city id is passed on every lookup; the result comes back under code 2223.
        hospitalsManager.setCityId(null);
        hospitalsManager.request();
    }

    /**
     * 前往医院取药Dialog
     */
    private void goHospitalMedicineDialog() {
        // Set first so that onDialogBack treats which 1 from this dialog as picked up and opens
        // the receipt confirmation.
        DialogType = 2;
        if (dialogHospitalMedicineHint == null) {
            dialogHospitalMedicineHint = new HintDialog(activity);
        }
        // Needs hospital from an earlier lookup, because its name goes into the message.
        dialogHospitalMedicineHint.setContent("您可以携带相关就医证件，前往" + hospital.yymc
                + "取药。或者您也可以选择“送药到家");
        dialogHospitalMedicineHint.setButtons("我已取药", "我知道了");
        dialogHospitalMedicineHint.setButtonColors(-47015, 0xff999999);
        dialogHospitalMedicineHint.setMsgGravity(Gravity.CENTER);
        dialogHospitalMedicineHint.setCallback(this);
        dialogHospitalMedicineHint.show();
    }

    private void dialogHospitalHint() {
        if (dialogHospitalHint == null) {
            dialogHospitalHint = new HintDialog(activity);
        }
        dialogHospitalHint = new HintDialog(activity);
        dialogHospitalHint.setCallback(this);
        dialogHospitalHint.setMsgGravity(Gravity.CENTER);
        dialogHospitalHint.setSingleButton(true);
        // Shows the hospital address, then its name, on a single button; DialogType is not changed
        // here.
        dialogHospitalHint.setContent("请到" + hospital.yydz + "\n" + hospital.yymc + "支付并取药");
        dialogHospitalHint.setTitleText("到院支付");
        dialogHospitalHint.setSingleButtonText("确定");
        dialogHospitalHint.show();
    }

    private void dialogUnpaiedHint() {
        if (dialogUnpaiedHint == null) {
            dialogUnpaiedHint = new HintDialog(activity);
        }
        dialogUnpaiedHint = new HintDialog(activity);
        dialogUnpaiedHint.setTitleText("该处方已发药");

        dialogUnpaiedHint.setContent("若您已到院取走药品，请勿重复申请配送。\n如有疑义请联系客服处理。");
        dialogUnpaiedHint.setCallback(this);
        dialogUnpaiedHint.setMsgGravity(Gravity.CENTER);
        dialogUnpaiedHint.setSingleButton(true);
        dialogUnpaiedHint.setSingleButtonText("我知道了");
        dialogUnpaiedHint.show();
        // The completion request is sent as soon as the notice is shown, without waiting for the
        // button.
        continuationComplete();
    }

    @Override
    public void onDialogBack(int what, int which, String... strings) {
        // Both checks run in turn. A type 2 answer of which 1 sets DialogType to 3 before the
        // second check runs, but that check needs which 2, so nothing is completed yet.
        if (DialogType == 2) {
            if (which == 1) {
                hospitalConfirmReceiptDialog();
            }
        }
        // Types 3 and 4 are the two receipt confirmations, at the hospital and by delivery; which
        // 2 sends the completion request for the held renewal.
        if (DialogType == 3 || DialogType == 4) {
            if (which == 2) {
                continuationComplete();
            }
        }

    }

    private void hospitalConfirmReceiptDialog() {
        if (hospitalConfirmReceiptHintDialog == null) {
            hospitalConfirmReceiptHintDialog = new HintDialog(activity);
        }
        DialogType = 3;
        hospitalConfirmReceiptHintDialog.setTitleText("确认收到");
        hospitalConfirmReceiptHintDialog.setContent("您是否已经到医院取走了药品？");
        hospitalConfirmReceiptHintDialog.setButtons("取消", "已取走药");
        hospitalConfirmReceiptHintDialog.setCallback(this);
        hospitalConfirmReceiptHintDialog.setMsgGravity(Gravity.CENTER);
        hospitalConfirmReceiptHintDialog.show();
    }

    private void takeMedicine() {
        // With no history, address selection for delivery opens at once.
        if (prescriptionsList == null || prescriptionsList.size() == 0) {
            IntentHelper.startActivity(ExpressAddrOptionActivity.class);
            return;
        }

        // Example: with three history entries and a match at index 1, the already-dispensed notice
        // is shown and the loop stops; with no match, the address screen opens when i reaches 2,
        // the last index.
        for (int i = 0; i < prescriptionsList.size(); i++) {
            if (prescriptionsList.get(i).orderNo.equals(continuation.previousPrescriptionNo)) {
                dialogUnpaiedHint();
                break;
            }
            if (i == prescriptionsList.size() - 1) {
                IntentHelper.startActivity(ExpressAddrOptionActivity.class);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored, so position 1 maps to adapter item 0.
        if (position < 1) {
            return;
        }
        IntentHelper.startActivityWithBean(PresDetailsActivity.class, mainAdapter.getItem(position - 1));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onBack(ExpressAddrItem result) {
        // Events name the screen they are meant for, and events not allowed for this class are
        // dropped.
        if (!result.isAllowed(getClass().getName())) {
            return;
        }
        ContinuationMainActivity.this.drugDeliveryData(result);
    }

    private void drugDeliveryData(ExpressAddrItem result) {
        // No renewal was chosen on this screen, so the address was picked for another screen.
        if (continuation == null) return;
        if (drugDeliveryManager == null) {
            drugDeliveryManager = new DrugDeliveryManager(this);
        }
        ExpressAddrRes res = result.addr;
        // The picked address's mobile, name, area code and street address are sent with the
        // renewal id, and a loading dialog is then shown.
        drugDeliveryManager.setDeliveryAddress(continuation.id, res.mobile, res.name, res.areaCode, res.address);
        drugDeliveryManager.request();
        dialogShow();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onBack(EventFilter event) {
        // Uses the same filter as the address event; an allowed event reloads the renewal list
        // from page 1.
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        ContinuationMainActivity.this.doRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so that the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
