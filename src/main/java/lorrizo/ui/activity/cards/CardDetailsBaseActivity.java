/*
 * Shows one patient record from patRes and routes each edit of it. init binds the views and click
 * targets, registers with EventBus, then setData fills the texts and isRealName picks which
 * verification button shows. Clicks open a popup for relationship, address or card actions, or
 * start an update screen when the record allows edits. Results come back through onPopupBack,
 * onBack and the two EventBus handlers, which replace patRes, post or relay it, and refresh the
 * views. Subclasses must set patRes and the three real-name views before init, and override the
 * two empty hooks to save edits.
 */
package lorrizo.ui.activity.cards;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import card.app.R;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.db.area.entity.District;
import modulebase.net.area.AreaManager;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.activity.MBaserPhotoOptionActivity;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.win.popup.AddressPopup;

import lorrizo.ui.activity.cards.his.CardHisHosActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;
import lorrizo.net.card.CardPatPresenter;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.popup.CardUnboundPopup;
import lorrizo.ui.popup.ModifyPatPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDetailsBaseActivity extends MBaserPhotoOptionActivity {
    /**
     * Filled only by init; setData and the click handlers assume init has already run.
     */
    TextView patNameTv, patTypeTv, patIdTv, patPhoneTv, patAgeTv, patSexTv, locationAreaTv, patMeTv;
    LinearLayout cardIdLl;
    public CommonButton realNameCb, noRealNameCb;
    public IllPatRes patRes;
    public LinearLayout realNameLl;
    /**
     * Starts false and no shown code sets it, so the guard in onClick passes unless a subclass
     * changes it.
     */
    private boolean isHasIlltRecords = false;
    /**
     * The three popups are built on first use, reused afterwards, and each reports back to this
     * activity through onPopupBack.
     */
    private CardUnboundPopup popupCardUnbunnd;
    private ModifyPatPopup popupRelationship;
    private AddressPopup popupAddress;
    private AreaManager areaDataManager;
    private CardPatPresenter cardObtainManger;
    /**
     * Holds the id of the last view that fell through to the card-action branch; onPopupBack later
     * uses it as a position in userCommonPatRecords.
     */
    private int index;

    protected void init() {
        patNameTv = findViewById(R.id.pat_name_tv);
        patTypeTv = findViewById(R.id.pat_type_tv);
        patIdTv = findViewById(R.id.pat_id_num_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        patAgeTv = findViewById(R.id.pat_age_tv);
        patSexTv = findViewById(R.id.pat_sex_tv);
        locationAreaTv = findViewById(R.id.location_area_tv);
        patMeTv = findViewById(R.id.pat_me_tv);
        cardIdLl = findViewById(R.id.card_id_ll);

        findViewById(R.id.pat_card_add_tv).setOnClickListener(this);
        findViewById(R.id.pat_name_tv).setOnClickListener(this);
        findViewById(R.id.pat_id_num_tv).setOnClickListener(this);
        findViewById(R.id.pat_type_tv).setOnClickListener(this);
        findViewById(R.id.pat_phone_tv).setOnClickListener(this);
        findViewById(R.id.location_area_tv).setOnClickListener(this);
        findViewById(R.id.pat_me_tv).setOnClickListener(this);

        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // would happen if init ran again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // setData reads patRes, and isRealName reads realNameLl, realNameCb and noRealNameCb, so a
        // subclass must assign all of them before calling init or it gets a NullPointerException.
        setData();
        isRealName();
    }

    protected void setData() {
        patNameTv.setText(patRes.commpatName);
        patTypeTv.setText(patRes.getCertType());
        patSexTv.setText(patRes.getPatGender());
        patAgeTv.setText(patRes.getPatAge());
        patPhoneTv.setText(patRes.commpatMobile);
        patIdTv.setText(patRes.commpatIdcard);
        // An empty area name or relationship is shown as a placeholder text.
        locationAreaTv.setText(TextUtils.isEmpty(patRes.areaName) ? "暂无" : patRes.areaName);
        String relationship = patRes.relationship;
        relationship = TextUtils.isEmpty(relationship) ? "暂无" : relationship;
        // Runs after the empty check, so a self record always shows the fixed self label, whatever
        // relationship holds.
        relationship = patRes.self ? "本人" : relationship;
        patMeTv.setText(relationship);
        isRealName();
    }

    /**
     * Empty here; called after the user picks a new relationship so a subclass can save it.
     */
    protected void onUpdateRelationship(String relationship) {
    }

    /**
     * Empty here; receives the most specific non-empty region id picked in the address popup.
     */
    protected void onUpdateAddr(String addrId) {
    }

    @Override
    protected void onClick(int vid) {
        super.onClick(vid);
        if (vid == R.id.location_area_tv) {
            optionAddr(true);
        } else if (vid == R.id.pat_me_tv) {
            // The owner's own record has no relationship to change, so the popup is never opened
            // for it.
            if (patRes.self) return;
            if (popupRelationship == null) {
                popupRelationship = new ModifyPatPopup(this);
                popupRelationship.setPopupCallback(this);
            }
            popupRelationship.showAtGravity(patMeTv, Gravity.BOTTOM);
        } else {
            // Every click except address and relationship passes this check first.
            if (isHasIlltRecords) {
                ToastUtils.showToast("绑定病案号的就诊人无法修改信息");
                return;
            }
            if (vid == R.id.pat_card_add_tv) {
                IntentHelper.startActivityWithBean(CardHisHosActivity.class, patRes);
            } else if (vid == R.id.pat_name_tv) {
                // Name, id and phone edits are all refused once the record is bound, each with the
                // same toast.
                if (patRes.isBindRecord()) {
                    ToastUtils.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }
                // The owner's own record is edited through the account screens, found by name at
                // run time; other records use CardUpdateActivity. The extra "1", "2" or "3" tells
                // the update screen which field is being edited.
                if (patRes.self) {
                    IntentHelper.startActivityWithBean(application.classFor("MAccountUserUpdateActivity"), patRes, "1");
                } else {
                    IntentHelper.startActivityWithBean(CardUpdateActivity.class, patRes, "1");
                }

            } else if (vid == R.id.pat_id_num_tv || vid == R.id.pat_type_tv) {
                if (patRes.isBindRecord()) {
                    ToastUtils.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }
                if (patRes.self) {
                    IntentHelper.startActivityWithBean(application.classFor("MAccountUserUpdateActivity"), patRes, "2");
                } else {
                    IntentHelper.startActivityWithBean(CardUpdateActivity.class, patRes, "2");
                }

            } else if (vid == R.id.pat_phone_tv) {
                if (patRes.isBindRecord()) {
                    ToastUtils.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }
                if (patRes.self) {
                    IntentHelper.startActivity(application.classFor("MAccountPhoneBindingOldActivity"));
                } else {
                    IntentHelper.startActivityWithBean(CardUpdateActivity.class, patRes, "3");
                }
            } else {
                // Any other clicked view is treated as a card row, and its view id becomes the
                // list position used in onPopupBack.
                index = vid;
                if (popupCardUnbunnd == null) {
                    popupCardUnbunnd = new CardUnboundPopup(this);
                    popupCardUnbunnd.setPopupCallback(this);
                }
                popupCardUnbunnd.showInRoot(Gravity.BOTTOM);
            }
        }
    }

    /**
     * With option true and no popup yet, it only loads area data behind a progress dialog. With
     * false, or once the popup exists, it builds the popup if needed and shows it under the area
     * text.
     */
    private void optionAddr(boolean option) {
        if (areaDataManager == null) {
            areaDataManager = new AreaManager(this);
        }
        if (option && popupAddress == null) {
            // load the area data first; the popup is built once it arrives
            dialogShow();
            areaDataManager.checkAreas();
        } else {
            if (popupAddress == null) {
                popupAddress = new AddressPopup(this);
                popupAddress.setListener(new AddressPopup.AddressSelectListener() {
                    @Override
                    public void onAddressSelected(District district) {
                        String addrId = "";
                        // new StringBuilder throws on a null provinceName; empty city or district
                        // names are left out, so the label reads province, province-city or
                        // province-city-district.
                        StringBuilder builder = new StringBuilder(district.provinceName);
                        String data = district.cityName;
                        if (!TextUtils.isEmpty(data))
                            builder.append("-" + data);
                        String data2 = district.districtName;
                        if (!TextUtils.isEmpty(data2))
                            builder.append("-" + data2);
                        locationAreaTv.setText(builder);
                        String prvoniceId = district.provinceId;
                        String cityId = district.cityId;
                        String disId = district.districtId;
                        // Each later non-empty id overrides the earlier one, so the deepest level
                        // wins. Example: province "P", city "C", empty district gives "C". If all
                        // three are empty, nothing is reported.
                        addrId = TextUtils.isEmpty(prvoniceId) ? addrId : prvoniceId;
                        addrId = TextUtils.isEmpty(cityId) ? addrId : cityId;
                        addrId = TextUtils.isEmpty(disId) ? addrId : disId;
                        if (TextUtils.isEmpty(addrId)) return;
                        onUpdateAddr(addrId);
                    }
                });
            }
            popupAddress.showAtGravity(locationAreaTv, Gravity.BOTTOM);
        }
    }

    @Override
    public void onBack(int requestNet, Object object, String error, String succeed) {
        switch (requestNet) {
            // 777 calls optionAddr(false) to build and show the address popup before the dialog is
            // closed.
            case 777:
                optionAddr(false);
                dialogDismiss();
                break;
            case 778:
                dialogDismiss();
                break;
            case 7:
                // Takes the returned record as the new patRes, then posts it via onEven.
                patRes = (IllPatRes) object;
                onEven();
                dialogDismiss();
                break;
            case 8:
                dialogDismiss();
                break;
        }
        super.onBack(requestNet, object, error, "");
    }

    @Override
    public void onPopupBack(int requestNet, int position, Object object) {
        switch (requestNet) {
            case 100:
                if (requestNet == 0) break;
                String data = (String) object;
                patMeTv.setText(data);
                onUpdateRelationship(data);
                break;
            case 101:
                // index comes from the fallback branch of onClick, so it must be a valid position
                // in the list.
                UserCommonPatRecord registrationListRecord = patRes.userCommonPatRecords.get(index);
                // Position 1 opens the card's hospital details. Position 2 sets the hospital id
                // before changePatCard, because the presenter uses that id for the change.
                if (position == 1) {
                    IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patRes, registrationListRecord.bookHosId);
                }
                if (position == 2) {
                    dialogShow();
                    if (cardObtainManger == null) {
                        cardObtainManger = new CardPatPresenter(this, this);
                    }
                    cardObtainManger.setHosId(registrationListRecord.bookHosId);
                    cardObtainManger.changePatCard(patRes);
                }
                break;
            default:
                super.onPopupBack(requestNet, position, object);
        }
    }

    protected void onEven() {
        IllPatListItem illPatListItem = new IllPatListItem();
        // The event is addressed to CardsActivity and marked viewType 1 so receivers know illPat
        // holds the updated record.
        illPatListItem.addClasses(new Class[]{CardsActivity.class});
        illPatListItem.viewType = 1;
        illPatListItem.illPat = patRes;
        EventBus.getDefault().post(illPatListItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem illPatListItem) {
        // Filters by the runtime class's direct superclass name, so a subclass instance is matched
        // under its parent's name.
        if (!illPatListItem.isAllowed(getClass().getSuperclass().getName())) return;
        if (illPatListItem.viewType == 1) {
            patRes = illPatListItem.illPat;
            // For the owner's own record, the stored user info is updated too, so the account copy
            // matches the card.
            if (patRes.self) {
                UserPat userPat = application.getUserInfo();
                userPat.patRecord = patRes;
                application.setUser(userPat);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent patEvent) {
        if (!patEvent.isAllowed(getClass().getSuperclass().getName())) return;
        // Codes 4, 5 and 6 swap in the event's patient; any other code keeps patRes, but the views
        // are refreshed either way.
        switch (patEvent.code) {
            case 4:
                patRes = patEvent.patient;
                break;
            case 5:
                patRes = patEvent.patient;
                break;
            case 6:
                patRes = patEvent.patient;
                break;
        }
        setData();
    }

    public void isRealName() {
        // Only id type "CN" shows the real-name row; calling equals on the literal also copes with
        // a null type.
        if (!"CN".equals(patRes.commpatIdcardType)) {
            realNameLl.setVisibility(View.GONE);
            return;
        }
        realNameLl.setVisibility(View.VISIBLE);
        // authStatus decides which of the two buttons is visible; exactly one shows while the row
        // is visible.
        if (patRes.authStatus) {
            noRealNameCb.setVisibility(View.GONE);
            realNameCb.setVisibility(View.VISIBLE);
        } else {
            realNameCb.setVisibility(View.GONE);
            noRealNameCb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
