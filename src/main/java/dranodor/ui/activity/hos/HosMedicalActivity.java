/*
 * Health check-up web screen that intercepts custom links from the page. Telephone links start a
 * call, the index link closes the screen, and order-pay links carry JSON that becomes a
 * MedicalPayBean and opens the pay screen. The JSON arrives percent-escaped after the pay prefix,
 * so unescape decodes it before parsing. A return of true marks the link as handled here; other
 * links return false.
 */
package dranodor.ui.activity.hos;

import android.text.TextUtils;

import com.jalvalio.utils.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;

import dranodor.ui.activity.pay.HosMedicalPayActivity;
import dranodor.ui.bean.MedicalPayBean;

/**
 * Description: 健康体检
 */

public class HosMedicalActivity extends MBaseWebFlyActivity {

    @Override
    protected boolean shouldOverrideUrlLoading(String data) {
        Logger.logError(data);
        if (TextUtils.isEmpty(data))
            return false;

        // Every "tel:" in the URL is removed and the rest is dialled. A URL that is exactly "tel:"
        // leaves an empty number and falls through.
        String TAG_CALL = "";
        if (data.contains("tel:"))
            TAG_CALL = data.replace("tel:", "");
        if (!TextUtils.isEmpty(TAG_CALL)) {

            IntentHelper.callPhone(TAG_CALL);
            return true;
        }

        if ("tyapp://medical/index".equals(data)) {
            finish();
            return true;
        }
        MedicalPayBean payBean = null;
        String TAG_PAY = "tyapp://medical/orderPay?";
        // The pay prefix is stripped to leave the escaped JSON. If parsing yields null, the method
        // returns false.
        if (data.contains(TAG_PAY)) {
            data = data.replace(TAG_PAY, "");
            data = unescape(data);
            payBean = (MedicalPayBean) JsonUtil.fromJson(data, MedicalPayBean.class);
        }
        if (payBean != null) {
            IntentHelper.startActivityWithBean(HosMedicalPayActivity.class, payBean);
            return true;
        }
        return false;
    }

    private String getJson(String data) {
        try {
            String decoded = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            decoded = URLDecoder.decode(decoded, "UTF-8");
            Logger.logError("体检中心支付", decoded);
            data = decoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * unicode 转换成 中文
     */
    private String unescape(String src) {
        // Each %uXXXX becomes one char from four hex digits and each %XX one char from two, so %41
        // gives 'A' and a%20b gives "a b". Text between escapes is copied unchanged. pos is the
        // next % at or after lastPos, or -1 when none remain, in which case the tail is copied and
        // the loop ends.
        if (TextUtils.isEmpty(src))
            return src;
        StringBuffer tmp = new StringBuffer();
        tmp.ensureCapacity(src.length());
        int lastPos = 0, pos = 0;
        char ch;
        while (lastPos < src.length()) {
            pos = src.indexOf("%", lastPos);
            if (pos == lastPos) {
                try {
                    if (src.charAt(pos + 1) == 'u') {
                        ch = (char) Integer.parseInt(src.substring(pos + 2, pos + 6), 16);
                        tmp.append(ch);
                        lastPos = pos + 6;
                    } else {
                        ch = (char) Integer.parseInt(src.substring(pos + 1, pos + 3), 16);
                        tmp.append(ch);
                        lastPos = pos + 3;
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    // A percent sign that does not start a valid escape is kept as is.
                    tmp.append('%');
                    lastPos = pos + 1;
                }
            } else {
                if (pos == -1) {
                    tmp.append(src.substring(lastPos));
                    lastPos = src.length();
                } else {
                    tmp.append(src.substring(lastPos, pos));
                    lastPos = pos;
                }
            }
        }
        return tmp.toString();
    }
}
