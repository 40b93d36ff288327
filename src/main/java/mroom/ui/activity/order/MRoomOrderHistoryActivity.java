/*
 * Shows a plain text screen: the bar title comes from extra arg0 and the body text from extra
 * arg1, placed into value_tv.
 */
package mroom.ui.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import mroom.AppResources;
import modulebase.ui.action.MBaseNormalBar;

public class MRoomOrderHistoryActivity extends MBaseNormalBar {

    private TextView
            valueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.mroom_activity_order_history);
        setBarColor();
        setBarBack();
        // Read before the bar is set, then shown once the layout's text view is found.
        String value=getStringExtra("arg1");
        setBarTvText(1, getStringExtra("arg0"));

        valueTv = (TextView) findViewById(AppResources.Id.value_tv);
        valueTv.setText(value);
    }
}
