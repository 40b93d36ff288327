/*
 * Supplies a shared top bar for subclass screens: layouts passed to setContentView are handed to
 * the base class together with the action_bar_main bar, and initView binds the bar's views, wires
 * their clicks to this class and starts in type 0. onBarTypeShow picks which bar views are shown.
 * Search clicks open a screen looked up by name, scan clicks ask for camera permission and open
 * the document scan screen when it is granted, and right-text clicks call option(). Any other
 * click is passed to onClick(int) for subclasses.
 */
package com.app.ui.activity.action;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hospital.patients.R;

import modulebase.ui.activity.MBaseActivity;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.PermissionManager;

import dranodor.ui.activity.doc.MDocScanActivity;

public class ActionBarMain extends MBaseActivity implements View.OnClickListener {

    private ImageView mdocHomeScanIv;
    private TextView mdocHomeRightTv;
    private RelativeLayout mdocHomeSearchLl;
    private TextView barTitleTv;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_main, false);
    }

    @Override
    protected void initView() {
        mdocHomeScanIv = (ImageView) findViewById(R.id.mdoc_home_scan_iv);
        mdocHomeRightTv = (TextView) findViewById(R.id.mdoc_home_right_tv);
        mdocHomeSearchLl = (RelativeLayout) findViewById(R.id.mdoc_home_search_ll);
        barTitleTv = (TextView) findViewById(R.id.bar_title_tv);

        mdocHomeRightTv.setOnClickListener(this);
        mdocHomeSearchLl.setOnClickListener(this);
        mdocHomeScanIv.setOnClickListener(this);
        // Type 0 is the starting layout; subclasses call onBarTypeShow again with another type to
        // switch.
        onBarTypeShow(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.mdoc_home_search_ll){
            // The search screen's class is resolved by name through application.classFor, not
            // referenced directly.
            IntentHelper.startActivity(application.classFor("MDocSearchActivity"));
        }else if(id==R.id.mdoc_home_scan_iv){
            // Scanning needs the camera permission first, so the screen opens only from
            // CameraPermissionCallback; 0x0387 is the request code passed along.
            PermissionManager.getInstance().requestPermissions(this,
                    new CameraPermissionCallback(), 0x0387, new String[]{Manifest.permission.CAMERA});
        }else if(id==R.id.mdoc_home_right_tv){
            option();
        }else{
            // Ids not handled above, such as views a subclass registers with this listener, go to
            // the overridable onClick(int).
            onClick(v.getId());
        }
    }

    /**
     * barTitleTv is bound in initView, so this works only after initView has run.
     */
    protected void setBarTitle(String title){
        barTitleTv.setText(title);
    }

    /**
     * 界面类型控制
     * @param type 0：主界面切换
     *                   1：返回带标题
     *                   2：返回带标题和右侧操作
     *                   3：中间标题
     *                   其他：没有头部
     */
    protected void onBarTypeShow(int type){
        switch (type){
            case 0:
                // Case 0 leaves the scan icon's visibility as the layout or an earlier call set
                // it.
                barTitleTv.setVisibility(View.GONE);
                mdocHomeSearchLl.setVisibility(View.VISIBLE);
                mdocHomeRightTv.setVisibility(View.GONE);
                barViewShow();
                break;

            case 1:
                barTitleTv.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the icon's space in the bar, whereas GONE would remove it from
                // layout.
                mdocHomeScanIv.setVisibility(View.INVISIBLE);
                mdocHomeRightTv.setVisibility(View.GONE);
                mdocHomeSearchLl.setVisibility(View.GONE);
                barViewShow();
                break;

            case 2:
                barTitleTv.setVisibility(View.VISIBLE);
                mdocHomeScanIv.setVisibility(View.INVISIBLE);
                mdocHomeRightTv.setVisibility(View.VISIBLE);
                mdocHomeSearchLl.setVisibility(View.GONE);
                barViewShow();
                break;

            case 3:
                barTitleTv.setVisibility(View.VISIBLE);
                mdocHomeScanIv.setVisibility(View.INVISIBLE);
                mdocHomeRightTv.setVisibility(View.GONE);
                mdocHomeSearchLl.setVisibility(View.GONE);
                // Case 3 ends with the same visibilities as case 1.
                barViewShow();
                break;

            default:
                // Any other value, e.g. -1 or 4, hides the whole bar through barViewGone.
                barViewGone();
                break;

        }
    }

    /**
     * 右边点击
     */
    protected void option() {
    }


    /**
     * Hook for click ids this class does not handle; empty by default.
     */
    protected void onClick(int id){

    }

    class CameraPermissionCallback implements PermissionManager.PermissionCallback {

        @Override
        public void onResult(int what, int result) {
            Logger.logError("what="+what);
            switch (what) {
                // Result 0 opens the scan screen, result 3 shows a dialog asking the user to grant
                // the camera permission manually, and any other result is ignored.
                case 0:
                    IntentHelper.startActivity(MDocScanActivity.class);

                    break;

                case 3:
                    PermissionManager.getInstance().showRationaleDialog(1,activity,"您需要手动去授权，无此权限，无法调用相机");
                    break;
            }
        }

        @Override
        public void onDialogClosed(boolean confirm) {

        }
    }
}
