/*
 * Lists the hospitals where a patient has bound accounts and lets the user unbind one. The patient
 * extra drives a hospital query. Its result fills the adapter and is rebroadcast as a count of
 * hospitals that have bound cards. EventBus items from the list either re-run the query or open
 * the unbind popup for the chosen card. The popup choice sets bindingType before the unbind
 * request, and the unbind reply either opens that hospital's details page and closes this one, or
 * refreshes the list in place.
 */
package lorrizo.ui.activity.cards.his;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import java.util.List;

import app.resources.AppResources;
import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.popup.BasePopupWindow;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.hospital.CardBindTask;
import lorrizo.net.hospital.HospitalQueryTask;
import lorrizo.net.res.hos.HospitalRes;
import lorrizo.ui.activity.cards.CardsActivity;
import lorrizo.ui.adapter.cards.his.HisHospitalsAdapter;
import lorrizo.ui.event.HospitalCardItem;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.popup.CardUnboundPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * his绑卡 医院添加账号页面
 */
public class CardHisHosActivity extends MBaseNormalBar implements BasePopupWindow.PopupBackListener {

    /**
     * Holds the hospital rows; isHosCompatRecord reads them back after each query to count the
     * bound hospitals.
     */
    private HisHospitalsAdapter hosAdapter;
    private RecyclerView viewRv;
    private HospitalQueryTask hospitalsManager;//查询已绑定的账号
    private IllPatRes patRes;
    /**
     * Card taken from an EventBus item; the unbind request and the follow-up details page both
     * read its hosId, so it must be set before the popup callback runs.
     */
    private HospitalCard selectHosCard;
    private CardUnboundPopup popupCardUnbunnd;//解绑
    private CardBindTask cardBoundManager;
    /**
     * Set from the popup position just before unbinding: -1 for position 1, 1 for position 2. Any
     * other position keeps the last value. onBack reads it when the unbind reply arrives.
     */
    private int bindingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.lorrizo_activity_card_his_hos,true);
        setBarBack();
        setBarColor();
        setBarTvText(1,"添加医院账号");
        // initViews must run before initData because initData attaches the adapter to the
        // RecyclerView found here, and doRequest needs the patRes that initData reads.
        initViews();
        initData();
        doRequest();
    }

    private void initData() {
        // The patient passed under "bean"; doRequest dereferences its patId and id, so a missing
        // extra fails on the first request.
        patRes= (IllPatRes) getObjectExtra("bean");
        hosAdapter=new HisHospitalsAdapter(this,patRes);
        viewRv.setAdapter(hosAdapter);
    }

    private void initViews() {
        viewRv= (RecyclerView) findViewById(AppResources.ViewIds.view_rv);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        viewRv.setLayoutManager(layoutManager);
        // The guard keeps a repeated call from registering this subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void doRequest() {
        // The task is built and given the patient ids once; later calls, from the refresh event or
        // after an unbind, reuse it and only resend the request.
        if(hospitalsManager==null){
            hospitalsManager=new HospitalQueryTask(this);
            hospitalsManager.setPatVisit(patRes.patId,patRes.id);
        }
        hospitalsManager.request();
    }

    @Override
    public void onBack(int tag, Object obj, String error, String msg) {
        switch (tag){
            case 2223://查询绑定数据
                List<HospitalRes> hospitalResList= (List<HospitalRes>) obj;
                // The bound-hospital count is posted after the adapter takes the new list, so it
                // is computed from the fresh rows.
                hosAdapter.setData(hospitalResList);
                loadingSucceed();
                dialogDismiss();
                isHosCompatRecord();
                break;
            case 709://解绑医院账号
                // For popup position 1, the details page for the same hospital is opened with its
                // hosId, then the patient list is notified and this page closes; the return skips
                // super.onBack.
                if(bindingType==-1){
                    dialogDismiss();
                    IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class,patRes,selectHosCard.hosId);
                    onEven();
                    return;
                }
                // For any other bindingType, the patient list is told to refresh, this hospital
                // list is queried again, and msg is cleared before super.onBack.
                notifyPatList();
                doRequest();
                msg="";
                break;
            case 800:
                ToastUtils.showToast(error);
                dialogDismiss();
                break;
            case 2224://查询失败
                loadingFailed();
                break;
            default:
                break;
        }
        super.onBack(tag, obj, error, msg);
    }

    @Override
    public void onPopupBack(int tag, int position, Object object) {
        switch (tag){
            case 101://解绑
                dialogShow();
                // Positions other than 1 and 2 leave bindingType as it was set by the previous
                // choice.
                if(position==1){
                    bindingType=-1;
                }
                if(position==2){
                    bindingType=1;
                }
                // Created on the first unbind and reused for later ones.
                if(cardBoundManager==null){
                    cardBoundManager=new CardBindTask(this);
                }
                /**解绑时不传卡类型*/
                cardBoundManager.unbindCard(selectHosCard.hosId,selectHosCard.hosPatid,patRes);
                // The unbind request is only sent here; the reply is handled in onBack.
                break;
            default:
                super.onPopupBack(tag,position,object);
                break;
        }
    }

    /**广播通知*/
    protected void onEven() {
        // The patient list is notified before finish so CardsActivity gets the refresh event.
        notifyPatList();
        finish();
    }

    private void notifyPatList() {
        IllPatListItem listItem=new IllPatListItem();
        // Addressed only to CardsActivity, with viewType 1, the only value this page sends after
        // an unbind.
        listItem.addClasses(new Class[]{CardsActivity.class});
        listItem.viewType=1;
        EventBus.getDefault().post(listItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalCardItem cardItem) {
        // Each item carries its allowed receivers; items addressed to other classes are ignored
        // here.
        if(!cardItem.isAllowed(getClass().getName())){
            return;
        }
        if(cardItem.viewType==1){
            /**刷新医院列表*/
            doRequest();
            return;
        }
        if(cardItem.viewType==2){
            /**选中医院账号，弹出解绑选项*/
            selectHosCard=cardItem.card;
            if(popupCardUnbunnd==null){
                popupCardUnbunnd=new CardUnboundPopup(this);
                popupCardUnbunnd.setPopupCallback(this);
            }
            // The popup is built once and reused; its choice comes back to onPopupBack with tag
            // 101.
            popupCardUnbunnd.showInRoot(Gravity.BOTTOM);
        }
    }
    /**广播通知  通知就诊人页面已绑定账号的医院数量*/
    private void isHosCompatRecord() {
        // Counts rows whose card list is non-null and non-empty. For rows with 2, 0 and null cards
        // the count is 1, which is sent as position with viewType 3 to the two named pages.
        int count=0;
        for(HospitalRes hospitalRes:hosAdapter.getData()){
            if(hospitalRes.list!=null&&hospitalRes.list.size()!=0){
                count++;
            }
        }
        HospitalCardItem cardItem=new HospitalCardItem();
        cardItem.viewType=3;
        cardItem.position=count;
        cardItem.addClassNames("MAccountUserDataActivity","CardDetailsActivity");
        EventBus.getDefault().post(cardItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
