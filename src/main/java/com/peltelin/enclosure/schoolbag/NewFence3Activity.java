/*
 * Edits an existing fence. The Electron from the "electron" extra supplies the name and points,
 * which are drawn as a polygon when the screen opens. Taps append to the same list and redraw the
 * shape, clear empties it, and submit sends the points and name through API's update call.
 * onCompleteData handles replies tagged 100250. The screen reuses NewFence2Activity's layout and
 * only sets a different title text.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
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
 * 编辑围栏
 */
public class NewFence3Activity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.et_name_NewFenceActivity)
    EditText etName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private BaiduMap mBaiduMap;
    private String id;
    /**
     * Fence received from the previous screen; its schoolbag id is reused when the update is sent.
     */
    private Electron electron;

    private float zoom = 18F;

    private Marker mMarkerA;

    /**
     * Starts filled with the stored points, so a tap on an untouched fence extends the existing
     * polygon instead of starting a new shape.
     */
    List<LatLng> latLngsA = new ArrayList<LatLng>();
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory
            .fromResource(R.mipmap.mapsite);
    private Polygon mPolygon;
    private Polyline mGeoPolyline;
    private int mStrokeWidth = 2;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(NewFence3Activity.this, true, true);
        // The extra must be present and hold an Electron, because the loop below uses it right
        // away.
        electron = (Electron) getIntent().getSerializableExtra("electron");
        mBaiduMap = bmapView.getMap();
        // 添加点形成多边形
        for (int i = 0; i < electron.getSpots().size(); i++) {
            // Stored coordinates are text and are parsed to double; latitude is read first because
            // LatLng takes latitude, then longitude.
            latLngsA.add(new LatLng(Double.parseDouble(((Electron.Spots) electron.getSpots().get(i)).getLatitude()), Double.parseDouble(((Electron.Spots) electron.getSpots().get(i)).getLongitude())));
        }
        tvTitle.setText("编辑围栏");
        etName.setText(electron.getFenceName());
        // 画出多边形
        initPolygon(latLngsA);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                latLngsA.add(point);
                if (latLngsA.size() == 1) {
                    initMarker(point.latitude, point.longitude);
                } else if (latLngsA.size() == 2) {
                    mMarkerA.remove();
                    initPolyline(latLngsA);
                } else if (latLngsA.size() > 2) {
                    // 编辑已有围栏时尚未画过线
                    if (mGeoPolyline != null) {
                        mGeoPolyline.remove();
                    }
                    if (mPolygon != null) {
                        mPolygon.remove();
                    }
                    initPolygon(latLngsA);
                }
            }

            public void onMapPoiClick(MapPoi poi) {

            }
        });
    }

    /**
     * 描点
     */
    public void initMarker(double lat, double lon) {
        LatLng llA = new LatLng(lat, lon);
        OverlayOptions ooA = new MarkerOptions().position(llA).icon(bitmapA)
                .zIndex(9).draggable(true);
        mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
    }

    /**
     * 画线
     * @param points*/
    private void initPolyline(List<LatLng> points) {
        OverlayOptions ooPolyline = new PolylineOptions().isGeodesic(true)
                .width(6).color(Color.argb(255, 74, 173, 255)).points(points);
        mGeoPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * 画多边形
     * @param polygonLagLngList
     */
    public void initPolygon(List<LatLng> polygonLagLngList) {
        PolygonOptions polygonOption = new PolygonOptions()
                .points(polygonLagLngList).stroke(new Stroke(4, Color.argb(255, 74, 173, 255)))
                .fillColor(Color.argb(100, 74, 173, 255));
        mPolygon = (Polygon) mBaiduMap.addOverlay(polygonOption);
        // 缩放
        MapStatusUpdate mMapstatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        mBaiduMap.setMapStatus(mMapstatusUpdate);
        // 移动至多边形第一个点
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(polygonLagLngList.get(0)).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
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
                latLngsA.clear();
                // latLngsA restarts at zero here, so a later submit needs at least three new taps.
                mBaiduMap.clear();
                break;
        }
    }

    /*
     * 修改围栏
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
                // Same format as when creating: longitude, then latitude, each as the text form of
                // the double.
                spots.add(new Electron.Spots(latLngsA.get(i).longitude + "", latLngsA.get(i).latitude + ""));
            }
            // Built from the stored schoolbag id, the name from the text field and the current
            // points.
            Electron electron = new Electron(this.electron.getSchoolbagId(), fenceName,spots);
            API api = new API(this, Base.getClassType());
            api.electronfenceUpdate(electron);
        } else {
            initReturnBack("请画多边出围栏");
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
        // This screen has no location client, so only the location layer and the MapView are shut
        // down.
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();

    }

    @Override
    public void onCompleteData(Base result, int biz) {
        super.onCompleteData(result, biz);
        closeLoadingDialog();
        // Same reply handling as creation, keyed on 100250 and with an update success toast.
        if (biz == 100250) {
            if (result.getCode().equals("0")) { // 返回成功
                showToast("围栏修改成功");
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
