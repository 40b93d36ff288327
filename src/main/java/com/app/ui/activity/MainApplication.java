/*
 * Registers the app's pages and push hooks with the base framework: it turns string page names
 * into Activity classes and builds embedded view pages, so callers can open screens by name. It
 * also forwards login, lock and exit events to their managers and clears chat and message caches
 * on clear. A push client id passed to postMessage is queued on the shared handler field.
 * MessageHandler then handles it later on that handler's looper thread by updating the stored
 * device id and registering VivoPushHelper. The handler is built when the application object is
 * created and built again in init, so it can take messages before and after init.
 */
package com.app.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.net.msg.MsgRequester;
import com.app.ui.manager.ImLockManager;
import com.app.ui.manager.LoginManager;
import com.app.ui.vivopush.VivoPushHelper;
import com.baidu.aip.fp.IdCardActivity;
import com.igexin.sdk.PushManager;
import com.galnonix.ui.activity.AddrOptionMapActivity;
import com.galnonix.ui.activity.AddrOptionSearchActivity;
import com.galnonix.ui.activity.MMapActivity;
import com.galnonix.ui.activity.MMapPoiActivity;
import com.galnonix.ui.activity.MapWebActivity;

import information.ui.activity.InformationDetailsActivity;
import information.ui.plate.InformationPlatePage;

import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountRegisterActivity;
import maccount.ui.activity.account.MAccountRegisterDataActivity;
import maccount.ui.activity.account.MAccountSuccessActivity;
import maccount.ui.activity.help.HelpActivity;
import maccount.ui.activity.phone.MAccountPhoneBindingOldActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;
import maccount.ui.activity.pwd.MAccountPwdNewActivity;
import maccount.ui.activity.user.MAccountCardEditActivity;

import brirolin.ui.consult.ConsultChoicePage;
import brirolin.ui.consult.ConsultMePage;
import brirolin.ui.activity.BriroLinEvaluateActivity;
import brirolin.ui.activity.add.MDocConsultMedicalActivity;
import brirolin.ui.activity.add.MDocConsultQuickActivity;
import brirolin.ui.activity.add.MDocConsultVideoQuickActivity;
import brirolin.ui.activity.cons.MDocConsultListActivity;
import brirolin.ui.activity.details.BriroLinDetailsActivity;
import brirolin.ui.activity.details.BriroLinDetailsVideoActivity;
import brirolin.ui.activity.pay.PayConsultActivity;

import evnelia.ui.activity.ContinuationMainActivity;
import evnelia.ui.activity.apply.ApplyContinuationActivity;
import evnelia.ui.activity.apply.OuterCourtActivity;
import evnelia.ui.activity.prescription.me.MePreActivity;
import evnelia.ui.activity.prescription.me.MePreDetailsActivity;
import evnelia.ui.activity.prescription.photo.PhotoPrescriptionActivity;

import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.HospitaliPatQueryActivity;
import mhos.ui.activity.check.CheckExamineDetailActivity;
import mhos.ui.activity.check.CheckVerifyDetailActivity;
import mhos.ui.activity.examine.ExaminationTypeActivity;
import mhos.ui.activity.examine.ExamineDetailsActivity;
import mhos.ui.activity.guide.CloudImageActivity;
import mhos.ui.activity.guide.HosGuideActivity;
import mhos.ui.activity.guide.LeftHandActivity;
import mhos.ui.activity.medical.MedicalDetailsActivity;
import mhos.ui.activity.medical.MedicalDocsActivity;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.order.RegisteredOrderTakeActivity;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.activity.registered.HospitalDeptsConsultActivity;

import mmine.ui.activity.mailing.CaseApplyActivity;
import mmine.ui.activity.mailing.MyApplyListActivity;
import mmine.ui.activity.pay.MMinePayRecordActivity;
import mmine.ui.activity.plus.MMInePlusDetailActivity;
import mmine.ui.activity.plus.MMinePlusActivity;
import mmine.ui.activity.plus.MMinePlusApplyActivity;
import mmine.ui.activity.record.MMineRecordsActivity;
import mmine.ui.activity.user.MAccountUserDataActivity;
import mmine.ui.activity.user.MAccountUserUpdateActivity;

import modulebase.db.msg.MsgNewManager;
import modulebase.net.pushid.PushIdTask;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseActivity;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.Logger;

import dranodor.chat.ChatLastManager;
import dranodor.ui.activity.DocEvaluatesActivity;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.article.MDocArtDetailActivity;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.doc.MDocSearchActivity;
import dranodor.ui.activity.hos.HospitalsActivity;
import dranodor.ui.activity.know.MDocKnowDetailActivity;
import dranodor.ui.activity.nurse.SelectServiceTypeActivity;
import dranodor.ui.activity.nurse.ServiceIntroductionActivity;
import dranodor.ui.activity.nurse.order.MyServiceActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;

import lorrizo.ui.activity.cards.CardDetailsActivity;
import lorrizo.ui.activity.cards.CardsActivity;
import lorrizo.ui.activity.express.ExpressAddrCreateActivity;
import lorrizo.ui.activity.express.ExpressAddrOptionActivity;
import lorrizo.ui.activity.express.ExpressAddrsActivity;

import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.doc.MRoomDocSearchActivity;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.prescription.PrescriptionPatActivity;
import mroom.ui.activity.prescription.PrescriptionsActivity;
import mroom.ui.activity.registered.MRoomFastDataActivity;
import mroom.ui.activity.registered.MRoomRegisterConfirmActivity;

import jalretix.ui.activity.preview.MVideo5Activity;
import jalretix.ui.activity.preview.MVideoActivity;
import jalretix.ui.activity.rtc.RTCActivity;

/**
 * 主程序
 */
public class MainApplication extends BaseApplication {

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, so this instance
     * exists as soon as the application object does and postMessage can be called before init
     * runs.
     */
    private MessageHandler handler = new MessageHandler();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void init() {
        super.init();
        // isLogin and onRefresh come from the base class; the refresh runs only when a session
        // already exists at start-up, so logged-out users skip it.
        if (isLogin()) {
            onRefresh();
        }
        // Replaces the handler created by the field initializer; messages already queued keep
        // their reference to the earlier handler and are still delivered to it.
        handler = new MessageHandler();
    }

    /**
     * Resolves a page name to its Activity class with a string switch, returning null, and
     * logging, when no case matches; the keys are caller-facing names and several differ from the
     * class they return, so renaming a case string breaks whoever passes that name.
     */
    @Override
    public Class<?> classFor(final String className) {
        // Switching on a null String throws NullPointerException, so this check must stay before
        // the switch; the empty string is also treated as not found and returns null here without
        // logging.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Class<?> pageClass = null;
        switch (className) {
            case "MainActivity":
                pageClass = MainActivity.class;
                break;
            case "MAccountLoginActivity":
                pageClass = MAccountLoginActivity.class;
                break;
            case "MAccountRegisterActivity":
                pageClass = MAccountRegisterActivity.class;
                break;
            // The key is not the class name: "MAccountSubmitDataActivity" resolves to
            // MAccountRegisterDataActivity, and the three cases below are renamed the same way.
            case "MAccountSubmitDataActivity":
                pageClass = MAccountRegisterDataActivity.class;
                break;
            case "MAccountRegisterSuccessActivity":
                pageClass = MAccountSuccessActivity.class;
                break;

            case "MAccountPasswordActivity":
                pageClass = MAccountPwdActivity.class;
                break;
            case "MAccountNewPswActivity":
                pageClass = MAccountPwdNewActivity.class;
                break;
            case "MAccountPhoneBindingOldActivity":
                pageClass =MAccountPhoneBindingOldActivity.class;
                break;
            case "MAccountCardEditActivity":
                pageClass = MAccountCardEditActivity.class;
                break;
            case "MRoomHomeActivity":
                pageClass = MRoomHomeActivity.class;
                break;
            case "RTCActivity":
                pageClass = RTCActivity.class;
                break;

            // The class depends on the device: below API level 21 the caller gets MVideoActivity,
            // and from 21 on MVideo5Activity. For example, an API 19 device gets MVideoActivity
            // and an API 26 device gets MVideo5Activity.
            case "MVideoActivity":
                pageClass = MVideoActivity.class;
                if(Build.VERSION.SDK_INT>=21){
                    pageClass = MVideo5Activity.class;
                }
                break;
            case "MRoomOrderActivity":
                pageClass = MRoomOrderActivity.class;
                break;
            case "MRoomRegisterConfirmActivity":
                pageClass = MRoomRegisterConfirmActivity.class;
                break;
            case "PrescriptionPatActivity":
                pageClass = PrescriptionPatActivity.class;
                break;
            case "HosGuideActivity":
                pageClass = HosGuideActivity.class;
                break;

            case "HosRegisterDocActivity":
                pageClass = HosRegisterDocActivity.class;
                break;
            case "HospitaOptionlActivity":
                pageClass = HospitaOptionlActivity.class;
                break;
            case "HospitaliPatQueryActivity":
                pageClass = HospitaliPatQueryActivity.class;
                break;

            case "HosRegisterConfirmActivity":
                pageClass = HosRegisterConfirmActivity.class;
                break;
            case "RegisteredOrderActivity":
                pageClass = RegisteredOrderActivity.class;
                break;
            case "RegisteredOrderTakeActivity":
                pageClass = RegisteredOrderTakeActivity.class;
                break;
            case "MMineRecordsActivity":
                pageClass = MMineRecordsActivity.class;
                break;
            //搜索
            case "MDocQueryActivity":
                pageClass = MDocQueryActivity.class;
                break;
            //医生名片
            case "MDocCardActivity":
                pageClass = MDocCardActivity.class;
                break;
            // Alias key: this name and "MAccountCardEditActivity" both resolve to
            // MAccountCardEditActivity.
            case "MAccountPatEditIdCardActivity":
                    pageClass = MAccountCardEditActivity.class;
                break;
            case "MAccountUserDataActivity":
                pageClass = MAccountUserDataActivity.class;
                break;

            //图文会诊
            case "BriroLinDetailsActivity":
                pageClass = BriroLinDetailsActivity.class;
                break;
            //视频会诊
            case "BriroLinDetailsVideoActivity":
                pageClass = BriroLinDetailsVideoActivity.class;
                break;
            case "CardsActivity":
                pageClass = CardsActivity.class;
                break;
            case "MMinePayRecordActivity":
                pageClass = MMinePayRecordActivity.class;
                break;
            case "MMinePlusActivity":
                pageClass = MMinePlusActivity.class;
                break;
            // Both this spelling and "MMInePlusDetailActivity" further down resolve to
            // MMInePlusDetailActivity, so either string opens the same screen.
            case "MMinePlusDetailActivity":
                pageClass = MMInePlusDetailActivity.class;
                break;
            case "MMinePlusApplyActivity":
                pageClass = MMinePlusApplyActivity.class;
                break;
            case "HospitalDeptsConsultActivity":
                pageClass = HospitalDeptsConsultActivity.class;
                break;
            case "MRoomDocSearchActivity":
                pageClass = MRoomDocSearchActivity.class;
                break;
            case "MDocSearchActivity":
                pageClass = MDocSearchActivity.class;
                break;
            //帮助
            case "HelpActivity":
                pageClass = HelpActivity.class;
                break;
            //付款
            case "PayConsultActivity":
                pageClass = PayConsultActivity.class;
                break;
            //查找地图
            case "MMapActivity":
                pageClass = MMapActivity.class;
                break;
            case "MMapPoiActivity":
                pageClass = MMapPoiActivity.class;
                break;
            case "MDocConsultListActivity":
                pageClass = MDocConsultListActivity.class;
                break;
            case "MBaseWebFlyActivity":
                pageClass = MBaseWebFlyActivity.class;
                break;
            case "MDocArtDetailActivity":
                pageClass = MDocArtDetailActivity.class;
                break;
            case "MDocKnowDetailActivity":
                pageClass = MDocKnowDetailActivity.class;
                break;
            case "DocEvaluatesActivity":
                   // Same key-to-class mapping as the others; only the indentation differs.
                   pageClass = DocEvaluatesActivity.class;
                   break; 
            case "CaseApplyActivity":
                pageClass = CaseApplyActivity.class;
                break;
            case "ExpressAddrOptionActivity":
                pageClass = ExpressAddrOptionActivity.class;
                break;
            case "MyApplyListActivity":
                pageClass = MyApplyListActivity.class;
                break;
            case "MDocFunsActivity":
                pageClass = MDocFunsActivity.class;
                break;
            case "ContinuationMainActivity":
                pageClass = ContinuationMainActivity.class;
                break;
            case "InformationDetailsActivity":
                pageClass = InformationDetailsActivity.class;
                break;
            case "LeftHandActivity":
                pageClass = LeftHandActivity.class;
                break;
            case "CloudImageActivity":
                pageClass = CloudImageActivity.class;
                break;
            case "MDocConsultVideoQuickActivity":
                pageClass = MDocConsultVideoQuickActivity.class;
                break;
            case "MDocConsultQuickActivity":
                pageClass = MDocConsultQuickActivity.class;
                break;
            case "MDocConsultMedicalActivity":
                pageClass = MDocConsultMedicalActivity.class;
                break;
            case "MedicalDocsActivity":
                pageClass = MedicalDocsActivity.class;
                break;
            case "IdCardActivity":
                pageClass = IdCardActivity.class;
                break;
            case "CardDetailsActivity":
                pageClass = CardDetailsActivity.class;
                break;
            case "MRoomFastDataActivity":
                pageClass = MRoomFastDataActivity.class;
                break;
            case "AddrOptionMapActivity":
                pageClass = AddrOptionMapActivity.class;
                break;
            case "AddrOptionSearchActivity":
                pageClass = AddrOptionSearchActivity.class;
                break;
            case "ExpressAddrCreateActivity":
                pageClass = ExpressAddrCreateActivity.class;
                break;
            case "BriroLinEvaluateActivity":
                pageClass = BriroLinEvaluateActivity.class;
                break;
            case "ServiceIntroductionActivity":
                pageClass = ServiceIntroductionActivity.class;
                break;
            case "ExpressAddrsActivity":
                pageClass = ExpressAddrsActivity.class;
                break;
            case "PrescriptionsActivity":
                pageClass = PrescriptionsActivity.class;
                break;
            case "ApplyContinuationActivity":
                pageClass = ApplyContinuationActivity.class;
                break;
                // An ordinary case despite the deeper indentation; it belongs to the same switch.
                case "PhotoPrescriptionActivity":
                    pageClass = PhotoPrescriptionActivity.class;
                    break;
            case "MePreActivity":
                pageClass = MePreActivity.class;
                break;
            case "MapWebActivity":
                pageClass = MapWebActivity.class;
                break;
            case "MePreDetailsActivity":
                pageClass = MePreDetailsActivity.class;
                break;
            case "SelectServiceTypeActivity":
                pageClass = SelectServiceTypeActivity.class;
                break;
            case "HospitalsActivity":
                pageClass = HospitalsActivity.class;
                break;
            case "ChatActivity":
                pageClass = ChatActivity.class;
                break;
            case "ExamineDetailsActivity":
                pageClass = ExamineDetailsActivity.class;
                break;
            case "ExaminationTypeActivity":
                pageClass = ExaminationTypeActivity.class;
                break;
            case "NursingOrderDetailsActivity":
                pageClass = NursingOrderDetailsActivity.class;
                break;
            case "CheckVerifyDetailActivity":
                pageClass = CheckVerifyDetailActivity.class;
                break;
            case "CheckExamineDetailActivity":
                pageClass = CheckExamineDetailActivity.class;
                break;
            case "MedicalDetailsActivity":
                            pageClass = MedicalDetailsActivity.class;
                            break;
            case "MyServiceActivity":
                pageClass = MyServiceActivity.class;
                break;
            case "MMInePlusDetailActivity":
                pageClass = MMInePlusDetailActivity.class;
                break;
            case "MAccountUserUpdateActivity":
                pageClass = MAccountUserUpdateActivity.class;
                break;
            case "OuterCourtActivity":
                pageClass = OuterCourtActivity.class;
                break;
        }
        // Only logs; the null is still returned, so every caller must check for it before starting
        // an activity.
        if (pageClass == null) {
            Logger.logError("跳转activity:" + className, "没有找到.....");
        }
        return pageClass;
    }

    /**
     * Builds a view page hosted inside the given activity for one of three keys, passing the
     * activity to each page constructor; any other key gives null after an error log.
     */
    @Override
    public MBaseViewPage createPageWith(MBaseActivity activity, String classPath, Object extra, String...
            param) {
        // Unlike classFor, this guard logs before returning null, and it also keeps a null key out
        // of the String switch.
        if (TextUtils.isEmpty(classPath)) {
            Logger.logError("获取pageName:" + classPath, "没有找到.....");
            return null;
        }
        MBaseViewPage page = null;
        switch (classPath) {
            case "InformationPager":
                // Reads param[0] without a length check, so callers asking for "InformationPager"
                // must pass at least one string or an ArrayIndexOutOfBoundsException is thrown.
                page = new InformationPlatePage(activity, param[0]);
                break;
            case "MDocQueryConsultChoicenessPager":
                page = new ConsultChoicePage(activity);
                break;

            case "MDocQueryConsultMePager":
                page = new ConsultMePage(activity);
                break;

        }
        // Reached for unmatched keys, because an empty key already returned above.
        if (page == null) {
            Logger.logError("获取pageName:" + classPath, "没有找到.....");
        }
        return page;
    }

    @Override
    public void onAttachState(Context context, int state) {
        // Passes the state value unchanged to the lock manager instance obtained for this context;
        // this class gives the number no meaning of its own.
        ImLockManager.getInstance(context).setState(state);
    }

    /**
     * Queues the push client id for MessageHandler instead of handling it inline, so the caller
     * returns at once and the work runs later on the handler's looper thread.
     */
    public void postMessage(String cid) {
        Message msg = new Message();
        msg.obj = cid;
        // MessageHandler does not read what, so every message sent here is treated as a client id
        // whatever this value is.
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public String getAppTag() {
        // The tag is the push SDK's client id for this application context.
        return PushManager.getInstance().getClientid(this);
    }

    @Override
    public void onExit() {
        // Nothing is requested for a logged-out user; the message request is sent only while a
        // session is active.
        if (!isLogin()) {
            return;
        }
        MsgRequester.getInstance().request();
    }

    @Override
    public void onClear() {
        // The base class clearing runs first, then the chat last-message cache and the new-message
        // store are emptied.
        super.onClear();
        ChatLastManager.clearAll();
        MsgNewManager.clear();
    }

    @Override
    public void onLoginState(int type) {
        // appContext is a base-class field; the login type is forwarded unchanged with a fixed
        // false flag.
        LoginManager.onLoginStateChanged(appContext, type, false);
    }

    /**
     * A non-static inner class, so it can reach the enclosing application's getApplicationContext
     * when registering push.
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast assumes msg.obj is a String, as postMessage sets it; an obj of another type
            // would throw ClassCastException. A null obj passes through as null.
            String cid = (String) msg.obj;
            PushIdTask.getInstance().updateDeviceId(cid);
            // Push registration runs after the device id update, once for every message handled.
            VivoPushHelper.getInstance().register(getApplicationContext());
        }
    }

}
