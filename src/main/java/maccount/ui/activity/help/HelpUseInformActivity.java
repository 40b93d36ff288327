/*
 * Loads an agreement text into the inherited web view. When the passed MBaseWeb has type 4, the
 * details request is set up for the service agreement and the bar shows the registration-agreement
 * title. The request is sent in either case, and its 800 reply is shown as a URL or as inline
 * HTML.
 */
package maccount.ui.activity.help;

import android.os.Bundle;

import maccount.net.help.HelpDetailsRequest;
import maccount.net.res.help.HelpDetailsRes;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;

/**
 * 用户协议
 */

public class HelpUseInformActivity extends MBaseWebFlyActivity{

    private HelpDetailsRequest managerDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentOther(MBaseWeb web) {
        managerDetails=new HelpDetailsRequest(this);
        if (web.type==4){
            setBarTvText(1,"注册协议");
            managerDetails.loadServiceAgreement();
        }

        // The request exists only from here on, since it is created at the top of this method.
        doRequest();
    }
    
    @Override
    protected void doRequest() {
        managerDetails.request();
    }

    @Override
    public void onBack(int id, Object data, String rawData, String rawResult) {
        dialogDismiss();
        switch (id){

            case 800:
                HelpDetailsRes res=(HelpDetailsRes)data;
                if (res==null) return;
                if ("URL".equals(res.newsType)){
                    // Both branches pass getContent(); newsType only decides whether it is loaded
                    // as a URL or as HTML.
                    setLoadingUrl(res.getContent());
                }else {
                    setLoadingHtmlData(res.getContent());
                }
                loadingSucceed();break;
            default:loadingFailed();break;
        }
        super.onBack(id, data, rawData, rawResult);
    }


}
