/*
 * Hospital home screen. It requests the hospital's details for the id in the "arg0" extra and
 * shows an HTML description and an image banner. Two rows open the floor web page, which gets the
 * same id, and a map of the hospital's address, while the right bar action opens a nearby-places
 * map. Both map paths need hos from a successful result and show a toast otherwise. Map screens
 * are looked up by name through application.classFor and receive a MapBean.
 */
package dranodor.ui.activity.hos;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvalio.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MapBean;
import modulebase.ui.view.banner.BannerRl;
import modulebase.util.IntentHelper;
import modulebase.util.PermissionManager;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalDetailsManager;
import dranodor.net.res.hos.HosDetailsRes;

/**
 * Description:  HospitaDetailsActivity
 * 医院首页
 */

public class HospitaDetailsActivity extends MBaseNormalBar {

    private HospitalDetailsManager manager;

    private BannerRl hosBannerRl;
    private TextView hosMsgTv;
    private HosDetailsRes hos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_hos_details, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "医院导航");
        setBarTvText(2, -12870145, "周边服务");
        findViewById(R.id.hos_floor_rl).setOnClickListener(this);
        findViewById(R.id.hos_map_rl).setOnClickListener(this);
        hosBannerRl = (BannerRl) findViewById(R.id.hos_banner_rl);
        hosMsgTv = (TextView) findViewById(R.id.hos_msg_tv);
        manager = new HospitalDetailsManager(this);
        manager.setHospitalId(getStringExtra("arg0"));
        doRequest();
    }

    @Override
    protected void option() {
        // hos stays null until result 2223 arrives with a body, so tapping before then only shows
        // a toast.
        if (hos == null) {
            ToastUtils.showToast("没有获取到医院地址");
            return;
        }
        MapBean mapBean = new MapBean();
        mapBean.tagType = 1;
        mapBean.tagAdrDetails = hos.hosAddress;
        // Opens the nearby-places screen; the map row below opens the plain map screen with the
        // same MapBean contents.
        Class poiActivity = application.classFor("MMapPoiActivity");
        IntentHelper.startActivityWithBean(poiActivity, mapBean);
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    protected void onClick(int viewId) {
        if (viewId == R.id.hos_floor_rl) {
            IntentHelper.startActivity(HospitaBlocksWebActivity.class, getStringExtra("arg0"));
        } else if (viewId == R.id.hos_map_rl) {
            // The map opens only when coarse location is already granted. Otherwise, on Android
            // 6.0 and later, the permission is requested with code 1 and nothing opens on this
            // tap. Below 6.0 the else branch does nothing.
            if (PermissionManager.getInstance().hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
                if (hos == null) {
                    ToastUtils.showToast("没有获取到医院地址");
                    return;
                }
                MapBean mapBean = new MapBean();
                mapBean.tagType = 1;
                mapBean.tagAdrDetails = hos.hosAddress;
                Class map = application.classFor("MMapActivity");
                IntentHelper.startActivityWithBean(map, mapBean);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
                        ActivityCompat.requestPermissions(this, permissions, 1);
                    }
                }
            }

        }
    }

    private void openGPS(Context context) {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBack(int what, Object object, String error, String resultNote) {
        switch (what) {
            case 2223:
                // A null body counts as loaded rather than failed and leaves hos null, so later
                // map taps show the toast.
                hos = (HosDetailsRes) object;
                if (hos == null) {
                    loadingSucceed(true, true);
                    break;
                }
                String msg = hos.content;
                if (msg == null)
                    msg = "";
                // image holds a JSON array of URL strings. An empty or missing value hides the
                // banner, as does an array with no entries.
                String imgs = hos.image;
                List<String> urls = null;
                if (!TextUtils.isEmpty(imgs))
                    urls = (List<String>) JsonUtil.fromJson(imgs, ArrayList.class, String.class);
                // content is rendered as HTML, and a null content shows as empty text.
                Spanned ss = Html.fromHtml(msg);
                hosMsgTv.setText(ss);
                if (urls != null && urls.size() > 0) {
                    hosBannerRl.setUrls(urls);
                } else {
                    hosBannerRl.setVisibility(View.GONE);
                }
                loadingSucceed();
                break;
            case 2224:
                loadingFailed();
                break;
            default:
                break;
        }
        // The base class is called after every case, including unknown codes.
        super.onBack(what, object, error, resultNote);
    }
}
