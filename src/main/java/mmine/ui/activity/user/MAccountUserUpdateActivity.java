package mmine.ui.activity.user;

import java.util.Date;

import com.library.baseui.util.date.DateUtil;
import org.greenrobot.eventbus.EventBus;

import mmine.net.req.user.UserPatDTO;
import mmine.net.user.PatUpdateTask;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.event.RefreshEvent;

import lorrizo.ui.activity.cards.CardUpdateActivity;
import lorrizo.ui.activity.cards.CardsActivity;

/**
 * Saves name or ID changes for the current user. It then refreshes the stored user and notifies
 * the card and account screens.
 */
public class MAccountUserUpdateActivity extends CardUpdateActivity {
    private PatUpdateTask patUpdateManager;//修改个人信息
    @Override
    protected void onRequest(String value, String value2, String value3) {
        if (patUpdateManager == null) {
            patUpdateManager = new PatUpdateTask(this);
        }
        switch (type) {
            case 1://姓名证件
                patUpdateManager.setName(value);
                dialogShow();
                patUpdateManager.request();
                break;
            case 2://身份证件修改
                // Mainland ID cards ("CN") send only the number. Other card types also send age,
                // sex and birthday, because these cannot be derived from the number.
                if ("CN".equals(selectCert.cardType)) {
                    patUpdateManager.setIdcard(value, "CN");
                } else {
                    patUpdateManager.updateDemographics(value, selectCert.cardType, patAge, patSex, patBirthday);
                }
                dialogShow();
                patUpdateManager.request();
                break;
        }
    }

    @Override
    public void onBack(int requestCode, Object data, String rspCode, String msg) {
        switch (requestCode) {
            case 3010:
                UserPatDTO dto= (UserPatDTO) data;
                dto.setPatIdCard();
                UserPat userPat=dto.pat;
                userPat.patRecord=dto.userCommonPatVo;
                userPat.loginTime= DateUtil.formatDate(new Date(), DateUtil.FORMAT_DATE_TIME);
                // The user is saved before the events are posted, so receivers that read the
                // stored user see the new data.
                application.saveUserPat(userPat);
                patRes=userPat.patRecord;
                IllPatEvent c=new IllPatEvent();
                c.patient=patRes;
                c.addClassNames("CardDetailsBaseActivity");
                EventBus.getDefault().post(c);
                RefreshEvent w = new RefreshEvent();
                w.addClassNames("MAccountMinePage");
                // The account data screen is also targeted, so it reloads patRes from the saved
                // user.
                w.addClasses(MAccountUserDataActivity.class);
                w.count = 10;
                EventBus.getDefault().post(w);
                onEvent();
                // This text is passed on as rspCode to the base callback, and the screen then
                // closes after the save.
                rspCode="修改成功";
                finish();
                break;
            default:
                break;
        }
        super.onBack(requestCode, data, rspCode, msg);
    }
    private void onEvent(){
        switch (type) {
            case 1:
                IllPatEvent f = new IllPatEvent();
                // Code 4 tells the cards list that the name changed, and code 5 below signals an
                // ID change. Both carry the updated patient.
                f.code = 4;
                f.addClasses(CardsActivity.class);
                f.patient=new IllPatRes();
                f.patient = patRes;
                EventBus.getDefault().post(f);
                break;
            case 2://身份证件修改
                IllPatEvent f1 = new IllPatEvent();
                f1.code=5;
                f1.addClasses(CardsActivity.class);
                f1.patient=patRes;
                EventBus.getDefault().post(f1);
                break;
        }
    }

}
