/*
 * Loads a hospital's patient list through a presenter, lets the user pick a patient and that
 * patient's in-hospital cards from bottom popups, and keeps the app's stored default patient in
 * step with what loads. Requests go out through cardObtainManger, and replies come back to onBack
 * keyed by an integer code; onBack dismisses the loading dialog and routes each reply to list
 * display, card syncing, default-patient update or the failed state. After a list loads, cardType
 * picks the route: 0 shows the patient popup, and 1 asks for hospital card records, which
 * selectPat merges into pats. patCard holds the current selection, and subclasses receive it
 * through the optionCard and optionCardRecord hooks.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaserPhotoOptionActivity;
import modulebase.ui.win.dialog.CompleteDialog;

import lorrizo.net.card.CardPatPresenter;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.popup.OptionCardPopup;
import lorrizo.ui.popup.PatCardPopup;

import org.greenrobot.eventbus.EventBus;

public class CardBaseDataActivity extends MBaserPhotoOptionActivity {
    /**
     * Built lazily by init() or onPatReq. Every request method goes through it, and its replies
     * arrive in onBack.
     */
    public CardPatPresenter cardObtainManger;//获取就诊卡;
    /**
     * Card groups from reply code 16. selectPat matches each group to a patient by the patvisitId
     * of the group's first entry.
     */
    public List<YyghHzxx> hzxxList;
    private CompleteDialog dialogComplete;
    /**
     * Patient list from reply code 1. Null means it is not loaded yet, so optionPatCards requests
     * it instead of showing the popup.
     */
    protected List<IllPatRes> pats;
    private int cardType;//0默认选择就诊人,1.绑定就诊卡
    /**
     * Currently selected patient. init seeds it from the stored user's patRecord, and selection or
     * card syncing replaces it.
     */
    public IllPatRes patCard;
    private String hosId;
    private String kh;
    private UserPat user;
    private OptionCardPopup popupOptionIllPat;
    private PatCardPopup popupHosPatCard;//选择绑定的就诊卡
    public void setCardType(int type) {
        cardType = type;
    }
    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * Each request method calls this again, so patCard is reset to the stored patRecord before
     * every request, whatever was selected before.
     */
    private void init(){
        application= (BaseApplication) getApplication();
        patCard=application.getUserInfo().patRecord;
        if (cardObtainManger == null) cardObtainManger = new CardPatPresenter(this, this);
    }

    /**
     * The add entry opens CardAddActivity. Otherwise cardType 0 only selects the patient, while
     * cardType 1 takes pats[position] and uses its first hospital card as record number and type,
     * or an empty HospitalCard when it has no card list.
     */
    class PatPopupSelectListener implements OptionCardPopup.OnPatSelected {
        @Override
        public void onSelected(boolean isAddAction, IllPatRes illPat, int position) {
            if (isAddAction) IntentHelper.startActivity(CardAddActivity.class);
            else {
                if (cardType == 0)
                    optionCard(illPat);
                else if (cardType == 1) {
                    patCard = pats.get(position);
                    if(patCard.hospitalCardList!=null){
                        // Only the first card is used; prefixing "" turns hosPatid into a string.
                        patCard.recordNumber=""+patCard.hospitalCardList.get(0).hosPatid;
                        patCard.medcardtype=patCard.hospitalCardList.get(0).hosPatidType;
                        optionCardRecord(patCard.hospitalCardList.get(0));
                    }else {
                        optionCardRecord(new HospitalCard());
                    }
                }


            }
        }
    }

    //点击绑定或重新绑定就诊卡
    protected void optionPatCards(String hosId) {
        // The stored hosId is reused later by the no-argument onPatReq reload and by the reply to
        // code 1. A fresh list reaches the popup only later, through onBack code 1.
        this.hosId = hosId;
        if (pats != null) cardsPopupShow();
        else {
            dialogShow();
            onPatReq(hosId);
        }
    }

  //重载 重新加载就诊人
    protected void onPatReq() {
        // Reloads for the stored hosId, or a fixed hospital id when none was stored.
        pats = null;
        optionPatCards(hosId != null ? hosId : "087202");
    }

    protected void onPatReq(String hosId) {
        // Presenter and dialog are created on first request; init() makes the presenter too, for
        // onCardFindReq and the other calls that use cardObtainManger.
        if (cardObtainManger == null) cardObtainManger = new CardPatPresenter(this, this);
        if (dialogComplete == null) dialogComplete = new CompleteDialog(this);
        // The id must be set on the presenter before loadPatList, because the list request is made
        // for that hospital.
        cardObtainManger.setHosId(hosId);
        cardObtainManger.loadPatList();
    }

    //重载 就诊人列表
    protected void onCards(List<YyghHzxx> list) {
    }

    //显示就诊人列表体
    protected void cardsShow() {
        cardsPopupShow();
    }

    //显示就诊人列表体
    public void cardsPopupShow() {
        // The popup is built once and reused, and its items are reset on each show so that it
        // always reflects the current pats.
        if (popupOptionIllPat == null) {
            popupOptionIllPat = new OptionCardPopup(this);
            popupOptionIllPat.setListener(new PatPopupSelectListener());
        }
        popupOptionIllPat.getAdapter().setItems(pats);
        popupOptionIllPat.showInRoot(Gravity.BOTTOM);
    }
    //显示就诊卡列表体
    public void cardsHosPopupShow() {
        if (popupHosPatCard == null) {
            popupHosPatCard = new PatCardPopup(this);
            popupHosPatCard.setListener(new HosCardSelectListener());
        }

        // The card popup lists the cards of whichever patient patCard holds at the moment it is
        // shown.
        popupHosPatCard.setPat(patCard);
        popupHosPatCard.showInRoot(Gravity.BOTTOM);
    }


    //点击得到院内就诊卡
    protected void onCardFindReq(String hosId, IllPatRes pat) {
        init();
        cardObtainManger.setHosId(hosId);
        cardObtainManger.bindPatRecord(pat);
    }

    //点击同步院内历史记录
    protected void onCardRecordsReq(String hosId, List<IllPatRes> pats) {
        init();
        cardObtainManger.setHosId(hosId);
        // init() has just reset patCard, so the records are synced for the stored default patient
        // against the loaded list.
        cardObtainManger.syncPatRecords(patCard,pats);
    }

    //点击绑定就诊卡
    protected void onCardBoundReq(IllPatRes pat, String kh) {
        this.kh = kh;
        init();
        dialogShow();
        // kh is kept in a field. The reply is handled by onBack like every other request.
        cardObtainManger.modifyPatCard(pat,kh);
    }

    @Override
    public void onBack(int what, Object result, String error, String hintMsg) {
        // The dialog is dismissed before any routing, so every reply code closes it.
        dialogDismiss();
        switch (what) {
            case 1:
                // For code 1, both the cardType 0 and cardType 1 branches return before
                // super.onBack; only other cardType values reach the break.
                pats = (List<IllPatRes>) result;
                if (cardType == 0) {
                    cardsShow();
                    onCardDefault();
                    return;
                }else if(cardType == 1){
                    //异步加载院内就诊卡
                    onCardRecordsReq(hosId,pats);
                    return;
                }
                break;
            // Codes 3 and 9 both carry a single patient. That patient becomes the selection and,
            // if it is the stored default, replaces it.
            case 3:
                IllPatRes patRes= (IllPatRes) result;
                optionCard(patRes);
                onCardDefault(patRes);
                loadingSucceed();
                break;
            case 16:
                hzxxList = (List<YyghHzxx>) result;
                loadingSucceed();
                selectPat();
                break;
            case 9:
                IllPatRes patcard= (IllPatRes) result;
                optionCard(patcard);
                onCardDefault(patcard);
                loadingSucceed();
                break;

            //成功加载
            case 11:
                onCards((List<YyghHzxx>) result);
                loadingSucceed();
                break;
            //失败加载
            case 2:
            // All of these codes only switch the screen to its failed-loading state.
            case 4:
            case 10:
            case 12:
            case 15:
            case 17:
                loadingFailed();
                break;

        }
        super.onBack(what, result, error, hintMsg);
    }
    /**
     * Walks every loaded patient so that the entry whose id equals the stored default's id
     * replaces the stored record.
     */
    private void onCardDefault() {
        for (int i = 0; i < pats.size(); i++)
            onCardDefault(pats.get(i));
    }

    private void onCardDefault(IllPatRes pat) {
        // The user is read from the application once and then cached in this field.
        if (user == null) user = application.getUserInfo();
        // Patients whose id differs from the stored default are ignored, so at most the matching
        // one updates the user.
        if (!user.patRecord.id.equals(pat.id)) return;
        user.patRecord = pat;
        application.setUser(user);
        onCardDefaultUpdate(pat);
    }

    /**
     * Subclass hook, run only after the stored default patient has been replaced.
     */
    protected void onCardDefaultUpdate(IllPatRes pat) {
    }

    //修改就诊人信息后更新
    protected void setUserInfo(IllPatRes patRes) {
        UserPat user = application.getUserInfo();
        String idCard = user.getPatIdcard();
        String pareId = patRes.commpatIdcard;
        if (idCard.equals(pareId)) {
            user.setPatRes(patRes);
            application.setUser(user);
        }
        if (pats == null) return;
        for (int i = 0; i < pats.size(); i++) {
            String id = pats.get(i).commpatIdcard;
            if (pareId.equals(id)) {
                pats.set(i, patRes);
                popupOptionIllPat.getAdapter().setItems(pats);
                break;
            }
        }
    }
    protected void optionCard(IllPatRes pat) {
        patCard = pat;
    }

    //选中就诊卡后的回调
    protected void optionCardRecord(HospitalCard card) {
    }

    //添加就诊人
    protected void addCard(IllPatRes patRes) {
        // The new patient goes to the top of the list. This needs pats loaded and the patient
        // popup already built.
        pats.add(0,patRes);
        popupOptionIllPat.getAdapter().setItems(pats);
    }
    //添加院内就诊卡
    protected void addCardRecords(List<HospitalCard> carList) {
        // Cards are appended to the list entry whose id equals patCard.id, and that entry becomes
        // patCard. carList must hold at least one card, because its first card is selected next.
        for (int i=0;i<pats.size();i++){
            if(TextUtils.equals(patCard.id,pats.get(i).id)){
                if(pats.get(i).hospitalCardList==null) pats.get(i).hospitalCardList=new ArrayList<>();
                pats.get(i).hospitalCardList.addAll(carList);
                patCard=pats.get(i);
            }
        }
        HospitalCard hospitalCard=carList.get(0);
        patCard.recordNumber=hospitalCard.hosPatid;
        patCard.medcardtype=hospitalCard.hosPatidType;
        optionCardRecord(hospitalCard);

    }

    class HosCardSelectListener implements PatCardPopup.OnHospitalCardSelected {
        @Override
        public void onSelected(HospitalCard patCard) {
            // The parameter shares the field's name, so the outer patCard is reached through
            // CardBaseDataActivity.this.
            CardBaseDataActivity.this.patCard.recordNumber=patCard.hosPatid;
            CardBaseDataActivity.this.patCard.medcardtype=patCard.hosPatidType;
            optionCardRecord(patCard);
        }
    }


    //完成实名认证的回调
    @Override
    protected void onIdentityCardSucceed(){
        // After identity verification, the selection returns to the stored default patient with an
        // empty card.
        patCard=application.getUserInfo().patRecord;
        optionCardRecord(new HospitalCard());
    }
    /**
     * 同步机构id的列表保持不变，id相同不一定都有就诊卡
     * pats    机构就诊人
     * hzxxList 机构就诊卡
     *
     * */

    private void selectPat(){
       // Null is treated as empty. Attaching is then skipped, but the selection step below still
       // runs.
       if(hzxxList==null) hzxxList=new ArrayList<>();
        for (YyghHzxx hzxx:hzxxList){
            for (IllPatRes pat:pats){
                if(hzxx.list!=null&&hzxx.list.size()!=0){
                    // Groups with an empty list are skipped. If two groups match one patient, the
                    // later group's list wins.
                    if(TextUtils.equals(pat.id,hzxx.list.get(0).patvisitId)){
                        pat.hospitalCardList=hzxx.list;
                    }
                }


            }
        }
        for (IllPatRes pat:pats){
            // Swaps patCard for the list's own instance, which may now carry cards. If no id
            // matches, patCard stays as it was and no card callback runs.
            if (TextUtils.equals(patCard.id,pat.id)){
                patCard=pat;
                if(patCard.hospitalCardList!=null){
                    patCard.recordNumber=""+patCard.hospitalCardList.get(0).hosPatid;
                    patCard.medcardtype=patCard.hospitalCardList.get(0).hosPatidType;
                    optionCardRecord(patCard.hospitalCardList.get(0));
                }else {
                    optionCardRecord(new HospitalCard());
                }
                break;
            }
        }
    }

    /**
     * True only with more than one card: one card gives false, two give true, and no list gives
     * false.
     */
    public boolean isRecords() {
        List<HospitalCard> cards=patCard.hospitalCardList;
        if(cards==null) return false;
        return patCard.hospitalCardList.size()>1?true:false;
    }

    @Override
    protected void onDestroy() {
        // The popups and dialog still showing are dismissed after super.onDestroy, so no window
        // outlives the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (dialogComplete != null && dialogComplete.isShowing()) dialogComplete.dismiss();
        if (popupHosPatCard != null && popupHosPatCard.isShowing()) popupHosPatCard.dismiss();
        if (popupOptionIllPat != null && popupOptionIllPat.isShowing()) popupOptionIllPat.dismiss();
    }
}
