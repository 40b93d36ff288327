/*
 * Shows a web page inside the base web activity's WebViewFly. It sets the layout, adds the back
 * button, titles the bar and loads the address from the intent extras.
 */
package com.galnonix.ui.activity;

import android.os.Bundle;

import com.galnonix.AppResources;

import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.view.web.WebViewFly;

/**
 * A map page on the web: the address in arg0, the title in arg1.
 */
public class MapWebActivity extends MBaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.map_activity_map_web);
        setBarBack();
        String title = getStringExtra("arg1");
        // When arg1 is absent, the bar falls back to the fixed default title.
        setBarTvText(1, title == null ? "地图" : title);
        setWebView((WebViewFly) findViewById(AppResources.ViewIds.web_view));
        setLoadingUrl(getStringExtra("arg0"));
    }
}
