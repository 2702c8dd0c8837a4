/*
 * Lets the user place a circular fence on a map and save it. On start, the location client takes a
 * fix, centers the camera there and draws a circle. After that, panning the map moves the circle's
 * center to wherever the camera settles, and the seek bar sets the radius in meters plus the zoom
 * for the next camera move. The location listener, map listener, seek bar and submit handler all
 * share mCurrentLat, mCurrentLon, radius and zoom. Submitting sends the intent's id, the typed
 * name, the radius and the center to the server, and onCompleteData handles the reply.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

public class NewFenceActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tv_m_NewFenceActivity)
    TextView tvM;
    @BindView(R.id.seekBar_NewFenceActivity)
    RangeSeekBar seekBar;
    @BindView(R.id.et_name_NewFenceActivity)
    EditText etName;

    /**
     * Fence id from the launching intent's "id" extra, passed unchanged to the save request; it is
     * null if the extra is absent.
     */
    private String id;

    private BaiduMap mBaiduMap;
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClient mLocClient;
    private MyLocationData myLocationData;
    private float mCurrentAccracy;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * The fence overlay on the map; null until the first circle is drawn, and replaced each time
     * initCircle runs.
     */
    private Circle mCircle;

    private SensorManager mSensorManager;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Current fence center, written by the location listener and initMarker and read by initCircle
     * and addFence; 0.0 until a position is known.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Fence radius in meters, taken from the seek bar, whose range keeps it between 100 and 3000.
     */
    private int radius = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_fence;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        id = getIntent().getStringExtra("id");

        mBaiduMap = bmapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;


        initLocation();

        setSeekBar();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Runs when the camera settles; if its target differs from the stored center, the
            // fence moves there. initMarker stores the new center before redrawing, so a later
            // finish at that same target is ignored rather than starting another move.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mapStatus.target.latitude != mCurrentLat || mapStatus.target.longitude != mCurrentLon)
                    initMarker(mapStatus.target.latitude, mapStatus.target.longitude);
            }
        });

    }

    /**
     * Zoom for the next camera move, chosen from the radius in setSeekBar; it reaches the map only
     * when initMarker or the location listener animates the camera.
     */
    private float zoom = 18f;

    /**
     * Centers the camera on the given point at the current zoom, records the point as the fence
     * center and redraws the circle there.
     */
    public void initMarker(double lat, double lon) {
        LatLng point = new LatLng(lat, lon);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        mCurrentLat = lat;
        mCurrentLon = lon;

        initCircle();
    }

    /**
     * Removes the previous circle first so the map holds one fence at a time, then draws a new one
     * at the stored center with the current radius. The fill is translucent (alpha 100) in the
     * same blue as its opaque one-pixel outline.
     */
    public void initCircle() {

        if (mCircle != null)
            mCircle.remove();

        LatLng center = new LatLng(mCurrentLat, mCurrentLon);

        CircleOptions options = new CircleOptions();
        options.fillColor(Color.argb(100, 74, 173, 255))
                .center(center)
                .stroke(new Stroke(1, Color.argb(255, 74, 173, 255)))
                .radius(radius);

        mCircle = (Circle) mBaiduMap.addOverlay(options);
    }

    private void setSeekBar() {
        // The radius range is 100 to 3000 meters and starts at 100, matching the radius field's
        // initial value.
        seekBar.setRange(1f * 100, 1f * 3000);
        seekBar.setProgress(1f * 100);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float min, float max, boolean b) {
                // The left thumb value is truncated to whole meters and used both for the label
                // and as the radius.
                tvM.setText((int) min + "m");
                radius = (int) min;
                // the circle only exists once a position is known
                if (mCircle != null)
                    mCircle.setRadius(radius);
                // Larger fences get a wider view: for example, 250 m falls in the under-400 band
                // and gives zoom 17, while 2000 m gives 14.
                if(radius<100){
                    zoom = 18f;
                }else if(radius<200){
                    zoom = 17.5f;
                }else if(radius<400){
                    zoom = 17f;
                }else if(radius<800){
                    zoom = 16f;
                }else if(radius<1600){
                    zoom = 15f;
                }else {
                    zoom = 14f;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean b) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean b) {

            }
        });
    }

    @OnClick({R.id.rl_go_back, R.id.tv_submit_NewFenceActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_submit_NewFenceActivity:
                addFence();
                break;
        }
    }

    /**
     * Refuses to submit without a name. Otherwise it sends id, name, radius and center as strings,
     * longitude before latitude, and the reply arrives in onCompleteData.
     */
    private void addFence() {
        String name = Tool.getTextViewContent(etName);
        if (name == null || name.equals(""))
            initReturnBack("请输入围栏名称");
        else
            new API(this, Base.getClassType()).fenceSave(id, name, radius + "", mCurrentLon + "", mCurrentLat + "");
    }

    private boolean isFirstLoc = true;

    /**
     * Turns on the map's my-location layer, agrees to the location privacy terms, then starts a
     * GPS-enabled client; any failure during setup is only printed, leaving the map without a fix.
     */
    public void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        LocationClient.setAgreePrivacy(true);
        try {
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives location fixes. Each fix updates the stored center and the my-location marker,
     * centers the camera and stops the client, so the first delivered fix sets the starting fence
     * position.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || bmapView == null) {
                return;
            }
            mCurrentLat = bdLocation.getLatitude();
            mCurrentLon = bdLocation.getLongitude();
            // Accuracy radius of the fix, shown around the my-location marker.
            mCurrentAccracy = bdLocation.getRadius();

            myLocationData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(myLocationData);
            // 第一次获取定位
            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(zoom);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // Because the client stops here, later center changes come only from panning the map.
            mLocClient.stop();
            initCircle();
        }
    }


    /**
     * The map view is given the activity's resume, pause and destroy calls so it can manage its
     * own rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and disables the my-location layer before destroying the map view
        // they draw on.
        super.onDestroy();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
    }


    @Override
    public void onCompleteData(Base base, int requestKey) {
        super.onCompleteData(base, requestKey);
        closeLoadingDialog();
        // Only replies tagged 100194 are handled. Code "0" shows a toast and closes the screen;
        // "401" opens sign-in and shows the server message; any other code just shows the message.
        if (requestKey == 100194) {
            if (base.getCode().equals("0")) {
                showToast("围栏新增成功");
                finishAnim();

            } else if (base.getCode().equals("401")) {
                goActivity(SignInActivity.class);
                showToast(base.getMsg());
            } else {
                showToast(base.getMsg());
            }
        }
    }
}
