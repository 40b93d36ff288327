package modulebase.net.code;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.req.code.CodeRestReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.code.CaptchaVo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 验证码
 */

public class CaptchaRequest extends ApiRequest {

    public CodeRestReq request;

    public CaptchaRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // The request is kept between calls, so fields set by checkCaptcha or fillRequest persist
        // into later sends.
        if(null==request)
            request=new CodeRestReq();
        setRequest(request);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type 1注册 2密码重置 3登陆 4设置支付密码 5个人添加就诊人授权码 6个人修改就诊人手机 7医疗机构添加就诊人授权码 8医疗机构修改就诊人手机
     */
    public void sendCaptcha(String mobile,String type) {
        fillRequest(mobile,false,type,null);
    }

    /**
     * 发送验证码
     *
     * @param isTokenNull 是否需要token 默认是需要token，传 TRUE
     * @param mobile
     * @param type 1注册 2密码重置 3登陆 4设置支付密码 5个人添加就诊人授权码 6个人修改就诊人手机 7医疗机构添加就诊人授权码 8医疗机构修改就诊人手机
     */
    public void sendCaptcha(String mobile, boolean isTokenNull,String type) {
        fillRequest(mobile,isTokenNull,type,null);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param isTokenNull 是否需要token 默认是需要token，传 TRUE
     * @param commpatId 医疗机构id，非必需，type为7，8必传
     * @param type 1注册 2密码重置 3登陆 4设置支付密码 5个人添加就诊人授权码 6个人修改就诊人手机 7医疗机构添加就诊人授权码 8医疗机构修改就诊人手机
     */
    public void sendCaptcha(String mobile, boolean isTokenNull , String type,String commpatId) {
        fillRequest(mobile,isTokenNull,type,commpatId);
    }

    /**
     * Must run after initRequest, since request may still be null. An unknown type leaves
     * service unchanged, and a null type throws.
     */
    private void fillRequest(String mobile,boolean isTokenNull,String type,String commpatId){
        request.isTokenNull=isTokenNull;
        request.mobile =mobile;
        request.commpatId=commpatId;
        if (type.equals("1"))
            request.service= "smarthos.captcha.pat.register";
        if (type.equals("2"))
            request.service= "nethos.system.captcha.pat.password.reset";
        if (type.equals("3"))
            request.service= "smarthos.captcha.pat.login";
        if (type.equals("4"))
            request.service= "smarthos.captcha.pat.password.reset";
        // Types 5 and 6 use the same service.
        if (type.equals("5"))
            request.service= "smarthos.captcha.pat.mobile.modify";
        if (type.equals("6"))
            request.service= "smarthos.captcha.pat.mobile.modify";
        if (type.equals("7"))
            request.service= "smarthos.captcha.commpat.add";
        if (type.equals("8"))
            request.service= "smarthos.captcha.commpat.mobile.modify";
    }
    /**
     * 检查验证码
     * @param cid
     * @param captcha
     */
    public void checkCaptcha(String captcha,String cid) {
        if(null==request)
            request=new CodeRestReq();
        // Clears the mobile left over from a send, but commpatId from an earlier send is kept.
        request.mobile =null;
        request.service= "smarthos.captcha.check";
        request.isTokenNull=false;
        request.cid=cid;
        request.captcha=captcha;
    }
    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        Call<MBaseResultObject<CaptchaVo>> call=
                retrofit.create(CaptchaApi.class).fetchCaptcha(getHeaders(),request);
        call.enqueue(new CaptchaCallback<MBaseResultObject<CaptchaVo>>(this,call,request,baseUrl) {
            @Override
            public Object getResult(Response<MBaseResultObject<CaptchaVo>> response) {
                MBaseResultObject<CaptchaVo> result=response.body();
                return result.obj;
            }

            @Override
            public int onFailure(int resultCode, String errorCode) {
                // This server code becomes 602 so callers can tell it apart; every other failure
                // becomes 601.
                if ("12020117".equals(errorCode))
                    resultCode= 602;
                else
                    resultCode= 601;

                return resultCode;
            }

            @Override
            public int getSuccessCode(int resultCode) {
                // Success is always 600, whatever code is passed in.
                return 600;
            }
        });

    }

}
