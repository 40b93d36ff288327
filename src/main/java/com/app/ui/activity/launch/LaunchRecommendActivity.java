/*
 * Shows the image stored at the launch path, then runs the shared startup sequence, which later
 * opens the main screen.
 */
package com.app.ui.activity.launch;

import android.os.Bundle;
import android.widget.ImageView;

import com.hospital.patients.R;

import modulebase.image.BitmapUtils;
import modulebase.util.LaunchPath;

public class LaunchRecommendActivity extends BaseLaunchActivity {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_launch_recommen);
		ImageView imageView = (ImageView) findViewById(R.id.iv);
		imageView.setImageBitmap(BitmapUtils.decodeFile(LaunchPath.getLaunchPath()));
		startup();
	}
}
