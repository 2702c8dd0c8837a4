/*
 * Lets the user draw a new polygon fence on a Baidu map by tapping points, then submit it with a
 * name. Location starts in initView, centres the map once on the first fix and then stops. Each
 * map tap appends to latLngsA and swaps the single overlay that shows the shape so far: first a
 * marker, then a line, then a polygon. Submit turns the points into Electron.Spots and sends a
 * save request through API, and onCompleteData handles replies tagged 100249.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Electron;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建围栏2
 */
public class NewFence2Activity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.et_name_NewFenceActivity)
    EditText etName;

    // 定位相关
    private SensorManager mSensorManager;// 方向传感器
    private Double lastX = 0.0;
    private BaiduMap mBaiduMap;
    // 最新一次的经纬度
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Value of the "id" intent extra, passed as the first Electron constructor argument on submit.
     */
    private String id;
    private int radius = 100;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean isFirstLoc = true;// 是否首次定位
    private MyLocationData myLocationData;

    private float zoom = 18.0f;
    private float mCurrentAccracy;

    private LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Marker shown while only one point exists; it is removed when the second point is tapped.
     */
    private Marker mMarkerA;

    /**
     * Points in tap order. This list is both the drawn shape and the payload of addFence, and the
     * clear button empties it.
     */
    List<LatLng> latLngsA = new ArrayList<LatLng>();
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory
            .fromResource(R.mipmap.mapsite);
    private Polygon mPolygon;
    private Circle mCircle;
    private Polyline mGeoPolyline;
    private int mStrokeWidth = 2;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(NewFence2Activity.this, true, true);
        id = getIntent().getStringExtra("id");
        mBaiduMap = bmapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        initLocation();
        // Trace: tap 1 adds a marker; tap 2 removes it and draws a line through both points; tap 3
        // removes that line and draws a triangle; tap 4 and later remove the previous polygon and
        // draw a new one with all points. One shape overlay is left on the map after each tap.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                latLngsA.add(point);
                if (latLngsA.size() == 1) {
                    initMarker(point.latitude, point.longitude);
                } else if (latLngsA.size() == 2) {
                    mMarkerA.remove();
                    initPolyline(latLngsA);
                } else if (latLngsA.size() > 2) {
                    // At size 3 the overlay on the map is still the polyline from tap 2, so the
                    // polyline is what gets removed; from size 4 on, the previous polygon is
                    // removed.
                    if (latLngsA.size() > 3) {
                        mPolygon.remove();
                    } else {
                        mGeoPolyline.remove();
                    }
                    initPolygon(latLngsA);
                }
            }

            public void onMapPoiClick(MapPoi poi) {
            }

        });
    }

    public void initMarker(double lat, double lon) {
        LatLng llA = new LatLng(lat, lon);
        OverlayOptions ooA = new MarkerOptions().position(llA).icon(bitmapA)
                .zIndex(9).draggable(true);
        mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
    }

    private void initPolyline(List<LatLng> points) {
        OverlayOptions ooPolyline = new PolylineOptions().isGeodesic(true)
                .width(6).color(Color.argb(255, 74, 173, 255)).points(points);
        mGeoPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
    }

    public void initPolygon(List<LatLng> polygonLagLngList) {
        PolygonOptions polygonOption = new PolygonOptions()
                .points(polygonLagLngList).stroke(new Stroke(4, Color.argb(255, 74, 173, 255)))
                .fillColor(Color.argb(100, 74, 173, 255));
        mPolygon = (Polygon) mBaiduMap.addOverlay(polygonOption);
        // 缩放
        MapStatusUpdate mMapstatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        mBaiduMap.setMapStatus(mMapstatusUpdate);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_submit_NewFenceActivity, R.id.tv_clear_NewFenceActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_submit_NewFenceActivity:
                addFence();
                break;
            case R.id.tv_clear_NewFenceActivity:
                // Both the point list and every overlay are cleared, so the next tap starts again
                // at the one-point marker case.
                latLngsA.clear();
                mBaiduMap.clear();
                break;
        }
    }

    /*
     * 添加围栏
     */
    private void addFence() {
        final String fenceName = Tool.getTextViewContent(etName);
        if (fenceName == null || fenceName.equals("")) {
            initReturnBack("请输入围栏名称");
            return;
        }
        List<Electron.Spots> spots = new ArrayList<>();
        // 添加点形成多边形
        if (latLngsA.size() > 2) {
            for (int i = 0; i < latLngsA.size(); i++) {
                // Each point becomes a Spots with longitude first and latitude second, both as the
                // text form of the double; for example, 116.404 becomes "116.404".
                spots.add(new Electron.Spots(latLngsA.get(i).longitude + "", latLngsA.get(i).latitude + ""));
            }
            Electron electron = new Electron(id, fenceName,spots);
            API api = new API(this, Base.getClassType());
            api.electronfenceSave(electron);
        } else {
            initReturnBack("请至少选择三个坐标点，画出围栏");
        }
    }

    /**
     * 定位
     */
    public void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 同意定位隐私政策
        LocationClient.setAgreePrivacy(true);
        // Setup errors are printed and swallowed, which leaves the map usable without location.
        try {
            mLocClient = new LocationClient(this);
            // 注册监听
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            // 设置打开GPS
            option.setOpenGps(true);
            mLocClient.setLocOption(option);
            // 开始定位
            mLocClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            LatLng llLatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // 地图位置变化中间点
            builder.target(llLatLng).zoom(zoom);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
            // Stopping after the first fix makes this a one-time centring, so later movement of
            // the device does not move the map.
            mLocClient.stop();
        }
    }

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
        super.onDestroy();
        // Stops the client in case no fix has arrived yet, then turns off the location layer
        // enabled in initLocation before the MapView is destroyed.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();

    }

    @Override
    public void onCompleteData(Base result, int biz) {
        super.onCompleteData(result, biz);
        closeLoadingDialog();
        // Only replies tagged 100249 are handled here. Code "0" shows a success toast and closes
        // the screen, "401" opens sign-in and shows the server message, and any other code just
        // shows the message.
        if (biz == 100249) {
            if (result.getCode().equals("0")) { // 返回成功
                showToast("围栏新增成功");
                finishAnim();
            } else if (result.getCode().equals("401")) {
                goActivity(SignInActivity.class);
                showToast(result.getMsg());
            } else {
                showToast(result.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_fence2;
    }

}
