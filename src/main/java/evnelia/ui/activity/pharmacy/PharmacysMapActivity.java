/*
 * Lets the user choose where to pick up one order. onCreate reads the extras and calls doRequest,
 * which loads the places and, for a Chinese recipe, the decocting fee. Tapping a row keeps that
 * SysHos in pharmacy and asks for its details. onBack shows the details in a reused popup, whose
 * onSelect sends the choice, and code 106 posts a refresh event and closes. All three requests are
 * built on first use and reused.
 */
package evnelia.ui.activity.pharmacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import evnelia.R;
import evnelia.net.pharmacy.PharmacyDetailsRequest;
import evnelia.net.pharmacy.PharmacyListRequest;
import evnelia.net.pharmacy.PharmacySelftakeRequest;
import evnelia.net.res.pharmacy.PharmacyDetailsVo;
import evnelia.net.res.prescriptions.SysHos;
import evnelia.ui.adapter.pharmacy.PharmacyAdapter;
import evnelia.ui.event.PrescriptionRefreshEvent;
import evnelia.ui.view.popup.PharmacyDetailsPopup;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.action.MBaseNormalBar;

/**
 * Where to pick a prescription up. Extras: arg0 the order id, arg1 the recipe type, arg2 SELF (a
 * pharmacy) or HOS_SELF (a hospital). A place is picked from the list, its stock checked in the
 * details popup, and the choice sent (106), which refreshes the prescription lists.
 */
public class PharmacysMapActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener, PharmacyDetailsPopup.OnSelectListener {
    /**
     * fryFee stays null until code 6200 delivers it; orderId, recipeType and takeType come from
     * the extras.
     */
    private String orderId, recipeType, takeType, fryFee;
    private PharmacyAdapter adapter;
    private SysHos pharmacy;
    private PharmacyListRequest listRequest;
    private PharmacyDetailsRequest detailsRequest;
    private PharmacySelftakeRequest selftakeRequest;
    private PharmacyDetailsPopup detailsPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_pharmacys, true);
        setBarBack();
        setBarColor();
        orderId = getStringExtra("arg0");
        recipeType = getStringExtra("arg1");
        takeType = getStringExtra("arg2");
        // Only SELF gives the pharmacy title; HOS_SELF or a missing extra gives the hospital one.
        setBarTvText(1, TextUtils.equals("SELF", takeType) ? "选择药店" : "选择医院");
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new PharmacyAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (listRequest == null) {
            listRequest = new PharmacyListRequest(this);
        }
        listRequest.setPharmacyParams(null, null, takeType, orderId);
        listRequest.request();
        // The fee is requested only while fryFee is null, so once 6200 has arrived, later
        // doRequest calls reload just the list.
        if ("CHINESE_RECIPE".equals(recipeType) && fryFee == null) {//代煎费
            SysCommentRequest feeRequest = new SysCommentRequest(this);
            feeRequest.setDecoctingPriceKey();
            feeRequest.request();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept so that the details answer and onSelect use the tapped place; a second tap before
        // the answer arrives replaces it.
        pharmacy = adapter.getItem(position);
        if (detailsRequest == null) {
            detailsRequest = new PharmacyDetailsRequest(this);
        }
        detailsRequest.setOrderInfo(orderId, pharmacy.id);
        dialogShow();
        detailsRequest.request();
    }

    @Override
    public void onSelect(Boolean chineseChecked) {
        // The popup is closed before sending, and its chineseChecked choice goes along with the
        // order and place ids.
        detailsPopup.dismiss();
        if (selftakeRequest == null) {
            selftakeRequest = new PharmacySelftakeRequest(this);
        }
        selftakeRequest.setSelftakeParams(orderId, pharmacy.id, chineseChecked);
        dialogShow();
        selftakeRequest.request();
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 100:
                List<SysHos> list = (List<SysHos>) obj;
                adapter.replaceAll(list);
                loadingSucceed(list.isEmpty(), "附近没有可取药的地方", true);
                break;
            case 101:
                loadingFailed();
                break;
            case 103:
                if (detailsPopup == null) {
                    // Built on the first details answer with takeType, then reused for later taps.
                    detailsPopup = new PharmacyDetailsPopup(this, takeType);
                    detailsPopup.setListener(this);
                }
                // If the fee has not arrived yet, null is passed as fryFee.
                detailsPopup.setDetails((PharmacyDetailsVo) obj, recipeType, pharmacy.getDistan(), fryFee);
                detailsPopup.showInRoot(Gravity.BOTTOM);
                break;
            case 6200:
                fryFee = (String) obj;
                break;
            case 106:
                PrescriptionRefreshEvent event = new PrescriptionRefreshEvent();
                event.refreshType = 1;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
        // Runs for every code, so the progress dialog from onItemClick or onSelect closes on both
        // success and failure.
        dialogDismiss();
        super.onBack(what, obj, msg, other);
    }
}
