/*
 * Shows a payment-confirmation countdown that the back key cannot leave, and finishes with result
 * code 100 once the countdown runs out.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import res.AvatarResources;

/**
 * Description:等待支付确认页面
 */
public class MBasePayAwaitActivity extends MBaseActivity {

    private int time = 10 * 1000;
    private TextView timeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AvatarResources.layout.mbase_activity_pay_await);
        timeTv = (TextView) findViewById(AvatarResources.id.time_tv);
        setTimekeeping();
    }

    private void setTimekeeping() {
        timeTv.setText("支付确认中" + time / 1000 + "s");
        getHandler().sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (time == 0) {
            setResult(100);
            finish();
        } else {
            // Each handler message removes one second: the screen reads 10s, 9s … 0s, and the
            // message after 0s finishes, about 11 seconds after onCreate.
            time = time - 1 * 1000;
            setTimekeeping();
        }
    }

    @Override
    public void onBackPressed() {//禁用返回键

    }
}
