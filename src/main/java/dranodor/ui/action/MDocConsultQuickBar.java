/*
 * Adds a patient picker to the photo-capable base activity. onPatReq starts the loader, and its
 * reply comes back through onBack as action 702. onBack stores that list, appends an "add new
 * patient" placeholder and shows the bottom popup. Picking the placeholder opens the add-card
 * screen, and picking a real patient goes to optionCard, which is empty here and left for
 * subclasses to fill in.
 */
package dranodor.ui.action;

import android.view.Gravity;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.util.IntentHelper;

import lorrizo.net.card.api.IllPatLoader;
import lorrizo.ui.activity.cards.CardAddActivity;
import lorrizo.ui.popup.OptionCardPopup;

public class MDocConsultQuickBar extends MBasePhotoMoreActivity {
    /**
     * Created on the first request and reused for each later one.
     */
    private IllPatLoader cardsManager;
    private OptionCardPopup popupOptionIllPat;

    protected List<IllPatRes> pats;//就诊人

    protected void onPatReq() {
        if (cardsManager == null)
            cardsManager = new IllPatLoader(this);
        cardsManager.request();
    }

    protected void cardsShow() {
        IllPatRes patRes = new IllPatRes();
        patRes.commpatName = "添加新的就诊人";
        // The placeholder has only a name set and is appended last, so it appears after the loaded
        // patients.
        pats.add(patRes);
        cardsPopupShow();
    }

    /**
     * The popup is built once; the adapter gets pats each time, as a new request replaces it.
     */
    private void cardsPopupShow() {
        if (popupOptionIllPat == null) {
            popupOptionIllPat = new OptionCardPopup(this);
            popupOptionIllPat.setListener(new CardSelectCallback());
        }
        popupOptionIllPat.getAdapter().setItems(pats);
        popupOptionIllPat.showInRoot(Gravity.BOTTOM);
    }

    //添加一条就诊人信息
    protected void addCard(IllPatRes patRes) {
        // Inserts at the top and refreshes the adapter in place. This needs cardsPopupShow to have
        // run first, because popupOptionIllPat is only created there.
        pats.add(0, patRes);
        popupOptionIllPat.getAdapter().setItems(pats);
    }

    //确认当前就诊人
    protected void optionCard(IllPatRes patRes) {
    }

    @Override
    public void onBack(int action, Object obj, String method, String error) {
        dialogDismiss();
        // Only action 702 is handled here. The returned list object itself becomes pats, so the
        // placeholder is added straight into it.
        if (action == 702) {
            pats = (List<IllPatRes>) obj;
            cardsShow();
        }
        super.onBack(action, obj, method, error);
    }

    @Override
    protected void onIdentityCardSucceed() {
        // Once identity checking succeeds, the user's stored patient record is passed on as the
        // chosen patient.
        optionCard(application.getUserInfo().patRecord);
    }

    class CardSelectCallback implements OptionCardPopup.OnPatSelected {
        @Override
        public void onSelected(boolean isAdd, IllPatRes patRes, int position) {
            if (isAdd) {
                IntentHelper.startActivity(CardAddActivity.class);
            } else {
                optionCard(patRes);
            }
        }
    }
}
