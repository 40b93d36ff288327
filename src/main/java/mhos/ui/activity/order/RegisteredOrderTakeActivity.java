/*
 * Reuses RegisteredOrderActivity under a new title with its second bar item blanked, and builds
 * its query with setTodayOrderParams from a fixed id and the user's id.
 */
package mhos.ui.activity.order;

import android.os.Bundle;

import modulebase.net.res.pat.UserPat;

public class RegisteredOrderTakeActivity extends RegisteredOrderActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setBarTvText( 1, "预约取号" );
		setBarTvText( 2, 0XFF3B9DFF, "" );
	}

	@Override
	protected void onReqInit() {
		UserPat pat = application.getUserInfo();
    manager.setTodayOrderParams( "5329000001", pat.id );
	}

}
