/*
 * Maps a push payload, with unknown JSON fields ignored, and decides what the app does with it.
 * getRefreshClass dispatches on type, and for consultation types also on whether consultType is
 * "VIDEO". Each case goes to a builder that returns a fresh PushJumpInfo holding the target
 * activity, an optional jumpType and the events to post. Some builders also act at once: they
 * request messages, raise unread counters, update the last chat message, or rewrite consultId. An
 * unmatched type returns null and the push shows nothing. isLoginOut is checked separately, before
 * getRefreshClass.
 */
package com.app.ui.getui;

import android.text.TextUtils;

import com.app.net.msg.MsgRequester;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import brirolin.ui.consult.ConsultMePage;
import brirolin.ui.activity.details.BriroLinDetailsActivity;
import brirolin.ui.activity.details.BriroLinDetailsVideoActivity;

import evnelia.ui.activity.prescription.me.MePreDetailsActivity;

import mhos.ui.data.IndexPopupData;
import mhos.ui.activity.HospitaliPatQueryActivity;
import mhos.ui.activity.check.CheckExamineDetailActivity;
import mhos.ui.activity.check.CheckVerifyDetailActivity;
import mhos.ui.activity.medical.MedicalDetailsActivity;
import mhos.ui.activity.queue.HosQueuesActivity;

import mmine.ui.activity.plus.MMInePlusDetailActivity;
import mmine.ui.event.StatusEvent;

import modulebase.ui.event.DocEvent;

import dranodor.chat.ChatLastManager;
import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.activity.nurse.NetNurseMainActivity;
import dranodor.ui.activity.nurse.order.MyServiceActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import dranodor.ui.item.entry.LabelEntry;
import dranodor.ui.item.entry.TextEntry;

import modulebase.db.msg.MsgNewManager;

/**
 * 个推推送的数据类型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushVo implements Serializable{
    /**
     * Selects the branch in getRefreshClass; "USER_LOGOUT" is handled by isLoginOut instead.
     */
    public String type;//判断类型
    public String alertTitle;
    public String alertBody;
    public String cornerMark;

    /**
     * Only the exact value "VIDEO" selects the video variants of the consultation builders.
     */
    public String consultType;
    /**
     * consultId, or followId when it is empty, becomes the notification key in
     * PushIntentService.showNotification.
     */
    public String consultId;
    public String followId;

    public String hosId;
    public String hosPatid;

    public String userType;//接收者类型
    public String id;
    public String serveTitle;
    /**
     * Compared with the logged-in user's id before any handling.
     */
    public String userId;

    public String recipeOrderId;//处方订单id
    public String appointmentId;//预约订单id

    public String idcard;
    public String idcardtype;


    /**
     * The constant is always on the left of each comparison, so a null type falls through to null.
     * Calling this method twice repeats the builders' side effects, such as unread counter
     * increments, so it should be called once per push.
     */
    public PushJumpInfo getRefreshClass(){
        if("CONSULT_REPLY".equals(type)){
            if("VIDEO".equals(consultType)){
                return getConsultVideoReply();
            }
            return getConsultReply();
        }
        //完成
        if("CONSULT_COMPLETE".equals(type)){
            if("VIDEO".equals(consultType)){
                return getConsultVideoComplete();
            }
            return getConsultComplete();
        }
        //主动取消
        if("CONSULT_CANCEL".equals(type)){
            if("VIDEO".equals(consultType)){
                return getConsultVideoCancel();
            }
            return getConsultCancel();
        }
        //被动取消
        if("CONSULT_AUTO_CANCEL".equals(type)){
            if("VIDEO".equals(consultType)){
                return getConsultVieoCancelAuot();
            }
            return getConsultCancelAuot();
        }
        if("FOLLOW_MESSAGE".equals(type)){
            return getChat();
        }

        if("QUEUE_NUM_REMIND".equals(type)){
            return getQueueRemind();
        }
        //挂号(A2)缴费(A3)
        if("A2".equals(type)||"A3".equals(type)){
            return applyPlus();
        }
        if("CONSULT_VIDEO".equals(type)){
            return onInVideo();
        }
        //护士服务

        //护士派单给护士
        if("NURSE_ARRANGE_DISTRIBUTIVER".equals(type)){
            return nursePlus();
        }
        //派单给医生
        if("NURSE_REGISTE_DOC".equals(type)){
            return nursePlus();
        }
        //成功接单
        if("NURSE_ARRANGE".equals(type)){
            return nursePlus();
        }
        //取消订单
        if("NURSE_CANCEL".equals(type)){
            return nursePlus();
        }
        //护士修改时间
        if("NURSE_CHANGE_TIME".equals(type)){
            return nursePlus();
        }
        //医生取消服务
        if("NURSE_DOC_CANCEL".equals(type)){
            return nursePlus();
        }
        //处方开处方单 发给病人的
        if("RECIPE_SHIPPING".equals(type)||"RECIPE_AUDIT".equals(type)||"RECIPE_DISPENSING".equals(type)){
             return prescriptionPlus();
        }
        //预约检验
        if("BOOK_INSPECTION".equals(type)){
            return inspection();
        }
        //预约检查
        if("BOOK_CHECK".equals(type)){
            return check();
        }
        if("BOOK_MEDICAL".equals(type)){
            return medical();
        }

        return null;
    }


    /**
     * Both events carry consultId as name and consultType as title; one targets the detail
     * activity and one targets ConsultMePage. A message request is also issued as a side effect.
     */
    private PushJumpInfo getConsultReply(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code= 1;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=1;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);

        MsgRequester.getInstance().request();
        return pushInfo;
    }

    /**
     * The event for the list page matches the text case, with code 1, but the event for the video
     * detail page uses its own code 14 and also carries alertBody. The same split holds across the
     * video builders: complete uses 13 against 2, cancel 12 against 9, and auto cancel 11 against
     * 10.
     */
    private PushJumpInfo getConsultVideoReply(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass=BriroLinDetailsVideoActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=14;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass= BriroLinDetailsVideoActivity.class;
        messageEvent.extra=this.alertBody;
        pushInfo.jumpItems.add(messageEvent);


        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=1;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);
        MsgRequester.getInstance().request();
        return pushInfo;
    }

    /**
     * Both the detail page and the list page receive code 2.
     */
    private PushJumpInfo getConsultComplete(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsActivity.class;
        DocEvent messageEvent=new DocEvent();
        messageEvent.code=2;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=2;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);
        return pushInfo;
    }

    /**
     * The video detail page gets code 13, while ConsultMePage still gets 2 as in the text case.
     */
    private PushJumpInfo getConsultVideoComplete(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsVideoActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=13;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsVideoActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=2;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);
        return pushInfo;
    }

    /**
     * Both pages receive code 9.
     */
    private PushJumpInfo getConsultCancel(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=9;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=9;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);
        return pushInfo;
    }

    /**
     * The video detail page gets 12; the list page gets 9, as for text consultations.
     */
    private PushJumpInfo getConsultVideoCancel(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsVideoActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=12;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsVideoActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=9;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);

        return pushInfo;
    }

    /**
     * Both pages receive code 10.
     */
    private PushJumpInfo getConsultCancelAuot(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=10;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=10;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);
        return pushInfo;
    }

    /**
     * The video detail page gets 11; the list page gets 10.
     */
    private PushJumpInfo getConsultVieoCancelAuot(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsVideoActivity.class;

        DocEvent messageEvent=new DocEvent();
        messageEvent.code=11;
        messageEvent.name=this.consultId;
        messageEvent.title=this.consultType;
        messageEvent.targetClass=BriroLinDetailsVideoActivity.class;
        pushInfo.jumpItems.add(messageEvent);

        DocEvent messageEvent2=new DocEvent();
        messageEvent2.code=10;
        messageEvent2.name=this.consultId;
        messageEvent2.title=this.consultType;
        messageEvent2.targetClass= ConsultMePage.class;
        pushInfo.jumpItems.add(messageEvent2);

        return pushInfo;
    }

    private PushJumpInfo getChat(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= ChatActivity.class;
        // ChatActivity.followId is static and identifies the chat currently open. When it matches,
        // the open chat is sent a LabelEntry event; otherwise nothing is posted, and the unread
        // count and last-message preview are updated directly.
        if(this.followId.equals(ChatActivity.followId)){
            //在聊天页
            LabelEntry messageEvent=new LabelEntry();
            messageEvent.position=1;
            messageEvent.text=this.followId;
            messageEvent.targetClass=ChatActivity.class;
            pushInfo.jumpItems.add(messageEvent);
        }else{
            //不在聊天页
            MsgNewManager.addUnreadCount(1);
            // alertBody is stored as the preview text for this follow-up.
            ChatLastManager.updateLastMessage(this.followId,this.alertBody);
        }
        return pushInfo;
    }

    private PushJumpInfo getQueueRemind(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= HospitaliPatQueryActivity.class;
        // Fixes the notification key, so every queue reminder shares one saved notification id.
        this.consultId="QUEUE_NUM_REMIND";
        // The event is addressed to HosQueuesActivity with index 1, even though the notification
        // opens HospitaliPatQueryActivity.
        IndexPopupData messageEvent=new IndexPopupData();
        messageEvent.targetClass= HosQueuesActivity.class;
        messageEvent.index=1;
        pushInfo.jumpItems.add(messageEvent);
        return pushInfo;
    }

    //挂号(A2)缴费(A3)
    private PushJumpInfo applyPlus(){
        // Raises the outpatient unread count by 1 for every A2 or A3 push, before anything else.
        MsgNewManager.addOutpatientUnread(1);
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= MMInePlusDetailActivity.class;
        // When consultId is empty it takes id, which then serves as the event message, the
        // consultId extra and the notification key.
        if(TextUtils.isEmpty(consultId)){
            this.consultId=this.id;
        }
        //发送事件
        StatusEvent messageEvent=new StatusEvent();
        // Receivers are named by class-name strings here, not by Class objects.
        messageEvent.addClassNames("MMInePlusDetailActivity","MMinePlusActivity");
        messageEvent.code=2;
        messageEvent.message=this.consultId;
        pushInfo.jumpItems.add(messageEvent);
        return pushInfo;
    }

    /**
     * No events are added, so this push only opens the video activity from its notification.
     */
    private PushJumpInfo onInVideo(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= BriroLinDetailsVideoActivity.class;
        return pushInfo;
    }

    /**
     * Only the exact type "USER_LOGOUT" returns true; a null type returns false.
     */
    public boolean isLoginOut(){
        if("USER_LOGOUT".equals(type)){
            return true;
        }
        return false;
    }

    /**
     * All six nurse types share this builder. The TextEntry carries the raw type as its value so
     * its three target classes can tell the cases apart.
     */
    private PushJumpInfo nursePlus(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= NursingOrderDetailsActivity.class;
        pushInfo.jumpType=1;

        TextEntry messageEvent=new TextEntry();
        messageEvent.addClasses(NursingOrderDetailsActivity.class,NetNurseMainActivity.class, MyServiceActivity.class);
        messageEvent.value=this.type;
        pushInfo.jumpItems.add(messageEvent);
        return pushInfo;
    }

    /**
     * 处方订单
     * @return
     */
    private PushJumpInfo prescriptionPlus(){
        // Used for all three recipe types; no events are added.
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= MePreDetailsActivity.class;
        pushInfo.jumpType=2;
        return pushInfo;
    }

    /**
     * 预约检查
     * @return
     */
    private PushJumpInfo check(){
        // jumpType 3 is shared with inspection and medical, and none of the three adds events.
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= CheckExamineDetailActivity.class;
        pushInfo.jumpType=3;
        return pushInfo;
    }
    /**
     * 预约检验
     * @return
     */
    private PushJumpInfo inspection(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= CheckVerifyDetailActivity.class;
        pushInfo.jumpType=3;
        return pushInfo;
    }

    /**
     * Opens MedicalDetailsActivity for BOOK_MEDICAL pushes, with no events.
     */
    private PushJumpInfo medical(){
        PushJumpInfo pushInfo=new PushJumpInfo();
        pushInfo.activityClass= MedicalDetailsActivity.class;
        pushInfo.jumpType=3;
        return pushInfo;
    }


}
