/*
 * Opens a map marking the coordinate passed in the "arg0" (latitude) and "arg1" (longitude)
 * extras, using the base class's marker and zoom. While open, it listens for DoublePoint events
 * and marks each new point, and the sign-out view closes the screen.
 */
package dranodor.ui.activity.nurse.order;

import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

import dranodor.AppResources;
import dranodor.ui.item.DoublePoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :护士定位
 */
public class OrderLocationActivity extends BaseNurseLocationMapActivity {

    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_order_location);
        setBarColor();
        setBarBack();
        setBarTvText(1, "地图");
        initViews();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initViews() {
        mapView = (MapView) findViewById(AppResources.Id.mapView);
        findViewById(AppResources.Id.sign_out_tv).setOnClickListener(this);
        // mapView must be assigned before initMap, which calls getMap on it.
        initMap();
        // Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
        // if the extra is missing.
        latitude = Double.valueOf(getStringExtra("arg0"));
        longitude = Double.valueOf(getStringExtra("arg1"));
        onMapTag(latitude, longitude);

    }


    @Override
    protected void onClick(int ids) {
        super.onClick(ids);
        if (ids == AppResources.Id.sign_out_tv) {
            finish();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DoublePoint event) {
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        // The event's x and y are passed as latitude and longitude, adding another marker and
        // recentring the map.
        onMapTag(event.x, event.y);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
