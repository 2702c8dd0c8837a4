/*
 * Edits an existing fence. The fence record from the intent supplies its name, radius and centre,
 * which are drawn as a filled circle on a Baidu map. Panning the map moves the centre and redraws
 * the circle, dragging the seek bar changes the radius, and submit sends the fence id, name,
 * radius and centre to fenceUpdate. The server reply returns through onCompleteData, which closes
 * the screen on success. mCurrentLat, mCurrentLon and radius form the shared state that
 * initMarker, initCircle and the seek bar update and that updateFence reads.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.FenceList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

/**
 * 修改围栏
 */
public class NewFence1Activity extends BaseActivity {

    //百度地图
    @BindView(R.id.bmapView)
    MapView bmapView;
    //名称
    @BindView(R.id.et_name_NewFenceActivity)
    EditText etName;
    //范围
    @BindView(R.id.seekBar_NewFenceActivity)
    RangeSeekBar seekBar;
    //M
    @BindView(R.id.tv_m_NewFenceActivity)
    TextView tvM;

    //围栏
    FenceList fenceList;

    private BaiduMap mBaiduMap;

    /**
     * Circle centre; only initMarker sets it, and updateFence sends it as the new fence position.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Only one circle exists at a time, because initCircle removes this one before adding the
     * next.
     */
    private Circle mCircle;
    /**
     * Fence radius in metres, kept in step with the seek bar range of 100 to 3000. It starts at
     * the fence's stored radius.
     */
    private int radius = 100;
    /**
     * Zoom used by initMarker; the seek bar lowers it for larger radii, and the change applies the
     * next time initMarker runs.
     */
    private float zoom = 18;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        fenceList = (FenceList) getIntent().getSerializableExtra("fenceList");
        mBaiduMap = bmapView.getMap();
        // Parsed as a float and then truncated, so a stored radius of "250.5" becomes 250.
        radius = (int) Float.parseFloat(fenceList.getRadius());
        setSeekBar();

        etName.setText(fenceList.getFenceName());
        // Centres the map on the stored fence point and draws the first circle there.
        initMarker(Double.parseDouble(fenceList.getLatitude()), Double.parseDouble(fenceList.getLongitude()));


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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // A pan that ends at the current centre does not redraw; any other end point
                // becomes the new fence centre.
                if (mapStatus.target.latitude != mCurrentLat || mapStatus.target.longitude != mCurrentLon) {
                    initMarker(mapStatus.target.latitude, mapStatus.target.longitude);
                }
            }
        });
    }


    /**
     *  画圆
     */
    public void initCircle() {
        if (mCircle != null) {
            mCircle.remove();
        }
        // The circle uses the centre last set by initMarker and the current radius.
        LatLng location = new LatLng(mCurrentLat, mCurrentLon);
        //构建CircleOptions对象
        CircleOptions mCircleOptions = new CircleOptions().fillColor(Color.argb(100,74,173,255)).center(location)
                .stroke(new Stroke(1, Color.argb(255,74,173,255))).radius(radius);
        //在地图上显示圆
        mCircle = (Circle) mBaiduMap.addOverlay(mCircleOptions);
    }

    /**
     * 初始化Marker
     */
    public void initMarker(double laTitude, double lOngitude) {
        LatLng location = new LatLng(laTitude, lOngitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Stored before initCircle runs, because initCircle reads these fields for the centre.
        mCurrentLat = laTitude;
        mCurrentLon = lOngitude;
        initCircle();

    }

    private void setSeekBar() {
        // The range is 100 to 3000 metres; the listener uses only the left value, min, truncated
        // to whole metres.
        seekBar.setRange(100, 3000);
        seekBar.setProgress(radius);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override

            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                //当前进度
                tvM.setText((int) min + "m");
                // For example, min 650.7 gives a radius of 650, so the text shows 650m and the
                // zoom becomes 16.
                radius = (int) min;
                mCircle.setRadius(radius);
                // Each threshold from 200 to 1600 doubles the last, and each larger band picks a
                // smaller zoom so the circle fits when the map is next centred.
                if (radius < 100) {
                    zoom = 18;
                    initCircle();
                } else if (radius < 200) {
                    zoom = 17.5f;
                    initCircle();
                } else if (radius < 400) {
                    zoom = 17.0f;
                    initCircle();
                } else if (radius < 800) {
                    zoom = 16.0f;
                    initCircle();
                } else if (radius < 1600) {
                    zoom = 15.0f;
                    initCircle();
                } else {
                    zoom = 14.0f;
                    initCircle();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


    }


    @OnClick({R.id.rl_go_back, R.id.tv_submit_NewFenceActivity})
    public void onClick(View view) {
        // The keyboard is closed before either action.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_submit_NewFenceActivity:
                updateFence();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_fence1;
    }


    private void updateFence() {
        String fencename = Tool.getTextViewContent(etName);
        // A blank name stops the submit with a prompt, and no request is sent.
        if (fencename == null || fencename.equals("")) {
            initReturnBack("请输入围栏名称");
            return;
        }
        API api = new API(this, Base.getClassType());
        // The fields go as strings in the order id, name, radius, longitude, latitude, and the
        // reply arrives in onCompleteData.
        api.fenceUpdate(
                fenceList.getFenceId(),
                fencename,
                radius  + "",
                mCurrentLon + "",
                mCurrentLat + "");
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
        mBaiduMap.clear();
        bmapView.onDestroy();
    }

    @Override
    public void onCompleteData(Base baseModel, int requestCode) {
        super.onCompleteData(baseModel, requestCode);
        // Only the reply to the update request is handled here: code 0 closes the screen, 401
        // opens sign-in, and any other code shows the server message.
        if (requestCode == 100197) {
            if (baseModel.getCode().equals("0")) {
                showToast("围栏修改成功");
                finishAnim();
            } else if (baseModel.getCode().equals("401")) {
                goActivity(SignInActivity.class);
                showToast(baseModel.getMsg());
            } else {
                showToast(baseModel.getMsg());
            }
        }
    }
}
