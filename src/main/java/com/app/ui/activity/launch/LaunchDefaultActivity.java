/*
 * Splash screen that shows the default launch layout and then runs startup from its base class.
 */
package com.app.ui.activity.launch;

import android.os.Bundle;

import com.hospital.patients.R;

/**
 * The splash shown while no launch picture has been downloaded yet.
 */
public class LaunchDefaultActivity extends BaseLaunchActivity {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout is set before startup runs.
		setContentView(R.layout.activity_launch_default);
		startup();
	}
}
