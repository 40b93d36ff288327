/*
 * Edits one patient's details through a single reused CardModifyReq created and registered in
 * initRequest. Each modify method writes the service name and the fields for its kind of edit,
 * clears some fields tied to other kinds, and sets modifyType, which doRequest passes to the
 * callback so the listener can tell the edits apart ("1" name, "2" ID or info, "3" mobile, "4"
 * area, "5" relationship). Fields a method does not assign keep what an earlier call left on the
 * shared request. Results arrive with success code 1012 or failure code 1013.
 */
package lorrizo.net.card.api;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.CardModifyReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述: 修改就诊人信息
 */

public class CardModifyLoader extends ApiRequest {

    private CardModifyReq modifyRequest;
    /**
     * Empty until a modify method runs; whatever value it holds when doRequest runs is the one
     * passed to the callback.
     */
    String modifyType = "";

    public CardModifyLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        modifyRequest = new CardModifyReq();
        setRequest(modifyRequest);
    }

    /**
     * 修改姓名
     *
     * @param commpatId   就诊人id
     * @param commpatName 姓名
     */
    public void modifyName(String commpatId, String commpatName) {
        applyModify(commpatId, commpatName, null, null, null);
        modifyType = "1";
    }

    /**
     * 修改身份证
     *
     * @param commpatId         就诊人 id
     * @param commpatIdcard     证件号
     * @param commpatIdcardType 证件类型
     */
    public void modifyIdCard(String commpatId, String commpatIdcard, String commpatIdcardType) {
        // Goes through modifyInfo with age, gender and birthday null, so it is tagged "2" rather
        // than a type of its own.
        modifyInfo(commpatId,commpatIdcard,commpatIdcardType,null,null,null);
    }

    /**
     * 修改手机号
     *
     * @param commpatId      就诊人 id
     * @param mobile 手机号
     * @param cid            验证码id
     * @param captcha        验证码
     */
    public void modifyMobile(String commpatId, String mobile, String cid, String captcha) {
        modifyType = "3";
        // Uses its own mobile service, which carries the code id and the code; name, ID number,
        // relationship and area are cleared so they are not sent with it.
        modifyRequest.service = "smarthos.user.commpat.mobile.modify";
        modifyRequest.commpatId = commpatId;
        modifyRequest.cid = cid;
        modifyRequest.captcha = captcha;
        modifyRequest.mobile = mobile;
        modifyRequest.commpatName = null;
        modifyRequest.commpatIdcard = null;
        modifyRequest.relationship = null;
        modifyRequest.areaCode = null;
    }

    /**
     * 修改开户地址
     *
     * @param commpatId     就诊人 id
     * @param areaCode 开户地址
     */
    public void modifyArea(String commpatId, String areaCode) {
        applyModify(commpatId, null, null, null, areaCode);
        modifyType = "4";
    }

    /**
     * 修改与开户人关系
     *
     * @param commpatId     就诊人 id
     * @param relationship 与开户人关系
     */
    public void modifyRelationship(String commpatId, String relationship) {
        applyModify(commpatId, null, null, relationship, null);
        modifyType = "5";

    }

    /**
     * 修改就诊人信息
     * commpatId         就诊人id
     * commpatIdcard     证件号
     * commpatIdcardType 证件类型
     * commpatAge        年龄
     * commpatGender     性别
     * commpatBirthday   生日
     */
    public void modifyInfo(String commpatId, String commpatIdcard, String commpatIdcardType, String commpatAge,String commpatGender,String commpatBirthday) {
        modifyType = "2";
        modifyRequest.service = "smarthos.user.commpat.infomation.modify";
        modifyRequest.commpatId = commpatId;
        modifyRequest.commpatIdcard = commpatIdcard;
        modifyRequest.commpatIdcardType = commpatIdcardType;
        modifyRequest.commpatAge=commpatAge;
        modifyRequest.commpatGender=commpatGender;
        modifyRequest.commpatBirthday=commpatBirthday;
        modifyRequest.cid = null;
        modifyRequest.captcha = null;
        modifyRequest.mobile = null;

    }

    private void applyModify(String commpatId, String commpatName, String commpatIdcard, String relationship, String areaCode) {
        // A non-null commpatId picks the common-patient service; a null one falls back to the
        // user's own patient service.
        modifyRequest.service = commpatId != null ? "smarthos.user.commpat.infomation.modify" : "smarthos.user.pat.infomation.modify";
        modifyRequest.commpatId = commpatId;
        modifyRequest.commpatName = commpatName;
        modifyRequest.commpatIdcard = commpatIdcard;
        modifyRequest.relationship = relationship;
        modifyRequest.areaCode = areaCode;
        // The verification fields belong only to the mobile edit, so the other edits clear them.
        modifyRequest.cid = null;
        modifyRequest.captcha = null;
        modifyRequest.mobile = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        CardApi service = retrofit.create(CardApi.class);
        Call<MBaseResultObject<IllPatRes>> call;
        call = service.modifyCard(getHeaders(), modifyRequest);
        // modifyType is read here, at send time, so the modify call must come before the request
        // is sent.
        call.enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(CardModifyLoader.this, modifyRequest, modifyType) {
            @Override
            public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int what) {
                return super.getSuccessCode(1012);
            }

            @Override
            public int onFailure(int what, String errMsg) {
                return super.onFailure(1013, errMsg);
            }
        });

    }
}
