package com.baidu.aip.fp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu AIP ID-card and face capture screen (the SDK is served by no registry,
 * and there is no camera here). It hands back no scan: it closes as cancelled, so the caller goes
 * its cancel path and no file-selected event follows.
 */
public class IdCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
