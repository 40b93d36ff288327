/*
 * Shows a waiting area split into two lists: entries whose waitingStatus is INTOVIDEO go into the
 * visiting list, and all others go into the waiting list. onCreate builds the views and then calls
 * doRequest, which reuses one WaitingsLoader fed with extras arg0 and arg1. Results come back
 * through onBack, keyed by the what code, and code 300 fills the lists through initInfo. The
 * enter-video button sends a VideoEnterTask using extra arg2, and its result starts the RTC screen
 * only when checkPermission reports every needed permission granted. Both adapters share compatId,
 * read from extra arg4.
 */
package mroom.ui.activity.waiting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.video.VideoInfo;
import modulebase.net.video.VideoEnterTask;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.AppResources;
import mroom.net.res.waiting.WaitingsRes;
import mroom.net.waiting.WaitingsLoader;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.adapter.waiting.WaitingAdapter;

/**
 * @describe：候问区页面
 */

public class MRoomWaitingActivity extends MBaseNormalBar {
    /**
     * Request code attached to the runtime permission request made in checkPermission.
     */
    private final static int REQ_PERMISSION_CODE = 0x1000;

    /**
     * Read from extra arg4 in initViews and handed to both adapters, so it must be set before they
     * are built.
     */
    private String compatId;//兼容id

    private ListView visitingLv, waitingsLv;
    private WaitingAdapter visitingAdapter, waitingsAdapter;
    /**
     * Created on the first doRequest and reused for every refresh after that.
     */
    private WaitingsLoader waitingManager;
    /**
     * Created on the first enter-video tap and reused; the video id is set again on each tap.
     */
    private VideoEnterTask enterVideoManager;
    private TextView nullViewTv, nullWaitingTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.mroom_activity_waiting_area, true);
        barViewGone();
        initViews();
        // Runs after initViews so both adapters and empty-hint views exist before any result
        // reaches initInfo through onBack.
        doRequest();
    }

    private void initViews() {
        compatId = getStringExtra("arg4");

        waitingsLv = (ListView) findViewById(AppResources.Id.lv);
        visitingLv = (ListView) findViewById(AppResources.Id.visiting_lv);
        waitingsAdapter = new WaitingAdapter(this, compatId);
        // Built with an extra argument 1, unlike the waiting adapter; both receive the same
        // compatId.
        visitingAdapter = new WaitingAdapter(this, compatId, 1);

        waitingsLv.setAdapter(waitingsAdapter);
        visitingLv.setAdapter(visitingAdapter);


        findViewById(AppResources.Id.waiting_back_iv).setOnClickListener(this);
        findViewById(AppResources.Id.waiting_refresh_tv).setOnClickListener(this);
        findViewById(AppResources.Id.enter_video_cb).setOnClickListener(this);

        nullViewTv=(TextView)findViewById(AppResources.Id.null_view_tv);
        nullWaitingTv=(TextView)findViewById(AppResources.Id.null_waiting_tv);
    }

    @Override
    protected void onClick(int v) {
        if (v == AppResources.Id.waiting_back_iv) {
            onBackPressed();
        } else if (v == AppResources.Id.waiting_refresh_tv) {
            // A refresh sends the same request again, and the progress dialog it shows is
            // dismissed at the top of onBack.
            doRequest();
            dialogShow();
        }

        if (v == AppResources.Id.enter_video_cb) {
            if (enterVideoManager == null) enterVideoManager = new VideoEnterTask(this);
            // The video id is re-read from extra arg2 on every tap before the request is sent.
            enterVideoManager.setVideoId(getStringExtra("arg2"));
            enterVideoManager.request();
            dialogShow();
        }
    }

    @Override
    protected void doRequest() {
        if (waitingManager == null) waitingManager = new WaitingsLoader(this);
        // Ids are set again on each call, so every refresh uses the current extras.
        waitingManager.setIds(getStringExtra("arg0"), getStringExtra("arg1"));
        waitingManager.request();
    }


    @Override
    public void onBack(int what, Object object, String error, String code) {
        // The dialog is dismissed for every callback, whichever code arrives.
        dialogDismiss();
        switch (what) {
            case 300:
                // For code 300 the payload is cast unchecked to a list of WaitingsRes; initInfo
                // also accepts null.
                initInfo((List<WaitingsRes>) object);
                loadingSucceed();
                break;
            case 301:
                ToastUtils.showToast(error);
                loadingFailed();
                //不中断，继续进入下一分支
            case 54564:
                dialogDismiss();
                VideoInfo result = (VideoInfo) object;
                // When a permission is missing, checkPermission starts the request and returns
                // false, so nothing is started here, and this callback does not retry afterward.
                if (result != null && checkPermission()) {
                    // Passes the current user id and the room number from the result, in that
                    // order, to the class looked up by the name RTCActivity.
                    IntentHelper.startActivity(application.classFor("RTCActivity"),
                            new String[]{application.getUserInfo().id, result.room.roomNo});
                }
                break;
            case 69777:
                dialogDismiss();
                break;
            default:
                break;
        }
        // The base class still receives every callback, after the local handling has run.
        super.onBack(what, object, error, code);
    }

    /**
     * android 6.0 以上需要动态申请视频权限
     */
    private boolean checkPermission() {
        // Below API 23 permissions are granted at install time, so the method falls through and
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The empty array only gives toArray its element type; toArray allocates an array of
            // the right size.
            String[] strArr = new String[0];
            List<String> permissionsList = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Only the missing permissions are requested. For example, if camera is granted and
            // the other three are not, three are requested and the method returns false.
            if (permissionsList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionsList.toArray(strArr), REQ_PERMISSION_CODE);
                return false;
            }
        }

        return true;
    }
    //初始化候问区信息
    private void initInfo(List<WaitingsRes> result) {
        // Both adapters are cleared first so that a refresh replaces the rows instead of appending
        // to them.
        visitingAdapter.clear();
        waitingsAdapter.clear();

        // With a null or empty result, both lists are hidden and both empty hints are shown.
        if (result == null || result.size() == 0) {
            nullViewTv.setVisibility(View.VISIBLE);
            visitingLv.setVisibility(View.GONE);
            nullWaitingTv.setVisibility(View.VISIBLE);
            waitingsLv.setVisibility(View.GONE);

        }     else {
            nullViewTv.setVisibility(View.GONE);
            visitingLv.setVisibility(View.VISIBLE);
            nullWaitingTv.setVisibility(View.GONE);
            waitingsLv.setVisibility(View.VISIBLE);

            for (int index = 0; index < result.size(); index++) {
                // With the constant on the left, a null waitingStatus does not throw; such entries
                // go to the waiting list.
                if ("INTOVIDEO".equals(result.get(index).waitingStatus)) {
                    visitingAdapter.add(result.get(index));
                } else {
                    waitingsAdapter.add(result.get(index));
                }
            }

            // One list can be empty even when the result is not. For example, if every entry is
            // INTOVIDEO, the waiting list is hidden and its hint is shown.
            if (visitingAdapter.getCount() == 0) {//整理空视图
                nullViewTv.setVisibility(View.VISIBLE);
                visitingLv.setVisibility(View.GONE);
            }

            if (waitingsAdapter.getCount() == 0) {//整理空视图
                nullWaitingTv.setVisibility(View.VISIBLE);
                waitingsLv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When extra arg3 is "1", back opens MRoomHomeActivity with clear-top. Otherwise it is a
        // normal back. The back icon also routes here.
        if ("1".equals(getStringExtra("arg3"))) {
            IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
        } else {
            super.onBackPressed();
        }
    }
}
