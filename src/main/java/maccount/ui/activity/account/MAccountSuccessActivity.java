/*
 * Shows the final screen of a flow, chosen by the "arg0" string extra. The value sets the bar
 * title and the message. The login button and the back key both launch the activity that
 * application.classFor resolves for "MainActivity".
 */
package maccount.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import maccount.R;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class MAccountSuccessActivity extends MBaseNormalBar{

    TextView typeTv;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_success);
        initsView();
    }

    private void initsView() {
        typeTv = (TextView) findViewById(R.id.type_tv);
        findViewById(R.id.login_tv).setOnClickListener(this);
        // type must be non-null, because switching on a null String throws NullPointerException in
        // every handler below.
        type = getStringExtra("arg0");
        setBarTvText(1, getBarText(type));
        typeTv.setText(getViewText(type));
    }

    /**
     * Any unknown type falls through and yields an empty string.
     */
    public String getBarText(String type) {
        String msg = "";
        switch (type) {
            case "register":
                msg = "";
                break;
            case "reset_psw":
                msg = "";
                break;
        }
        return msg;
    }

    public String getViewText(String type) {
        String msg = "";
        switch (type) {
            case "register":
                msg = "";
                break;
            case "reset_psw":
                msg = "";
                break;
        }
        return msg;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.login_tv) {
            switch (type) {
                case "register":
                    IntentHelper.launchIntent(new Intent(application, application.classFor("MainActivity")));
                    break;
                case "reset_psw":
                    IntentHelper.launchIntent(new Intent(application, application.classFor("MainActivity")));
                    break;
            }
            // The screen closes after the click whatever the type, even when nothing was launched.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            case "register":
                IntentHelper.launchIntent(new Intent(application, application.classFor("MainActivity")));
                break;
            case "reset_psw":
            // "modifyPhone" is handled only on back, sharing the launch used for "reset_psw".
            case "modifyPhone":
                IntentHelper.launchIntent(new Intent(application, application.classFor("MainActivity")));
                break;
        }
        // The screen is closed after any launch above.
        super.onBackPressed();
    }
}
