/*
 * Shows one tracked device on a Baidu map. The device record, an address text and a type flag
 * arrive in the launching intent. initView zooms the map, picks the title from the type and, when
 * the device has a last longitude, starts a reverse geocode and calls initMarker. initMarker
 * places an icon marker at the last position, centres the map on it and opens an info window
 * holding the device's signal, satellites, name, state time, fix time, battery and address.
 * Tapping the marker shows that window again, tapping the map hides it, and the track button opens
 * ViewTrack1Activity with the same record and type.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.utils.BdMapUtils;

import crossoverone.statuslib.StatusUtil;

public class MySchoolbagActivity extends BaseActivity {
    /**
     * Marker icon, chosen in initMarker from the device's icon name.
     */
    private BitmapDescriptor bitmapA;
    private Marker mMarkerA;
    private BaiduMap mBaiduMap = null;
    MapView bmapView = null;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Address line inside the info window; ButterKnife does not bind it, so initMarker looks it up
     * in the inflated window layout.
     */
    TextView tvAddress;
    BagList bagList;

    private boolean isShow = true;
    /**
     * 0 selects the schoolbag title and any other value the student-card title; it is passed on
     * unchanged to the track screen.
     */
    private int type;

    /**
     * Starts as the intent's address text; the reverse geocode callback overwrites it with the
     * geocoded address.
     */
    String address = "";

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        bmapView = findViewById(R.id.bmapView);
        mBaiduMap = bmapView.getMap();
        // Zoom 17 is set before any marker exists; initMarker later sets only the centre, so this
        // zoom stays.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0F);// 地图放大
        mBaiduMap.setMapStatus(msu);// 地图更新

        // The intent must carry bagList, because the lines below read it without a null check.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        address=getIntent().getStringExtra("address");
        // If the extra is missing, type defaults to 0, the schoolbag case.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("我的书包");
        } else {
            tvTitle.setText("我的电子学生证");
        }

        // Only longitude is checked here; a device that has it also carries a numeric latitude.
        if (bagList.getLastLongitude() != null && !bagList.getLastLongitude().equals("")) {
            // Only the reverse callback does any work; the forward geocode callback is left empty.
            BdMapUtils.reverseGeoParse(Double.parseDouble(bagList.getLastLongitude()), Double.parseDouble(bagList.getLastLatitude()), new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    address = reverseGeoCodeResult.getAddress();

                }
            });
            // initMarker uses address exactly as received from the intent. A device with no last
            // position has no place on the map.
            initMarker(bagList);
        }
    }

    /**
     * 初始化Marker
     */
    public void initMarker(BagList bagListl) {
        // A null or empty icon name falls back to the nan1 image, and so does any name not listed
        // below.
        if (bagListl.getIcon() != null && !bagListl.getIcon().equals("")) {
            // Each of nv1 to nv10 and nan1 to nan10 maps to the mipmap of the same name.
            switch (bagListl.getIcon()) {
                case "nv1":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv1);
                    break;
                case "nv2":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv2);
                    break;
                case "nv3":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv3);
                    break;
                case "nv4":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv4);
                    break;
                case "nv5":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv5);
                    break;
                case "nv6":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv6);
                    break;
                case "nv7":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv7);
                    break;
                case "nv8":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv8);
                    break;
                case "nv9":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv9);
                    break;
                case "nv10":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nv10);
                    break;
                case "nan1":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
                    break;
                case "nan2":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan2);
                    break;
                case "nan3":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan3);
                    break;
                case "nan4":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan4);
                    break;
                case "nan5":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan5);
                    break;
                case "nan6":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan6);
                    break;
                case "nan7":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan7);
                    break;
                case "nan8":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan8);
                    break;
                case "nan9":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan9);
                    break;
                case "nan10":
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan10);
                    break;
                default:
                    bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
                    break;
            }
        } else {
            bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
        }

        // LatLng takes latitude first; both strings must parse as doubles, or parseDouble throws
        // NumberFormatException.
        LatLng provinceCenter = new LatLng(Double.parseDouble(bagListl.getLastLatitude()),
                Double.parseDouble(bagListl.getLastLongitude()));
        // zIndex 6 orders the marker against other overlays, and dragging is off so the pin stays
        // at the reported position.
        OverlayOptions overlayOptions = new MarkerOptions().position(provinceCenter).icon(bitmapA).zIndex(6)
                .draggable(false);
        // The marker is kept so that its position can anchor the info window below.
        mMarkerA = (Marker) mBaiduMap.addOverlay(overlayOptions);
        // Only the target is set, so the animation pans to the device and keeps the zoom of 17 set
        // in initView.
        MapStatus.Builder builder = new MapStatus.Builder();
        // 设置中心点
        builder.target(provinceCenter);
        // 给地图设置状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Inflated with bmapView for layout parameters but not attached (false); it is only drawn
        // into the info window.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_makerwindow, bmapView,false);

        final ImageView imgState = (ImageView) view.findViewById(R.id.img_state);
        //状态持续时间
        final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        //电池
        final TextView tvBattery = (TextView) view.findViewById(R.id.tv_battery);
        //名字
        final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        //定位时间
        final TextView tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
        //信号
        final TextView tvXh = (TextView) view.findViewById(R.id.tv_xh);
        //gps
        final TextView tvGps = (TextView) view.findViewById(R.id.tv_gps);
        //地址
        tvAddress = (TextView) view.findViewById(R.id.tv_address_myschool);


        // Values are shown as received, except battery, which gets a percent sign, so 85 shows as
        // 85%.
        tvXh.setText(bagListl.getSignalLength());
        tvGps.setText(bagListl.getSatelliteAmount());
        tvName.setText(bagListl.getName());
        tvTime.setText(bagListl.getStateContinuedTime());
        tvTime1.setText("定位时间：" + bagListl.getLastLocationTime());
        tvBattery.setText(bagListl.getBatteryPower() + "%");

        //定位方式 1-GPS定位，2-WiFi定位，3-基站定位；address 带着列表页的前缀（如 "WIFI定位："），去掉后换成这里的
        switch (bagListl.getLastLocationWay()) {
            // A location way other than 1, 2 or 3 matches no case and leaves the layout's own text
            // in tvAddress.
            case "1":
                // Without a full-width colon, indexOf gives -1, so substring(0) keeps the whole
                // text; "X：Main St" keeps "Main St" after the GPS label.
                tvAddress.setText("GPS定位：" + address.substring(address.indexOf("：") + 1));
                break;
            case "2":
                tvAddress.setText("WIFI定位：" + address.substring(address.indexOf("：") + 1));
                break;
            case "3":
                tvAddress.setText("基站定位：" + address.substring(address.indexOf("：") + 1));
                break;
        }

        //状态
        switch (bagListl.getState()) {
            // States 1, 2 and 3 each set an icon, one colour for the time and battery text, and a
            // battery background; any other state keeps the layout defaults.
            case "1":
                imgState.setImageResource(R.mipmap.zaixian1);
                tvTime.setTextColor(getResources().getColor(R.color.colorA3F));
                tvBattery.setTextColor(getResources().getColor(R.color.colorA3F));
                tvBattery.setBackgroundResource(R.mipmap.dianchigreen);
                break;
            case "2":
                imgState.setImageResource(R.mipmap.lixian1);
                tvTime.setTextColor(getResources().getColor(R.color.color4B6));
                tvBattery.setTextColor(getResources().getColor(R.color.color4B6));
                tvBattery.setBackgroundResource(R.mipmap.shubaogray);
                break;
            case "3":
                imgState.setImageResource(R.mipmap.xiumian1);
                tvTime.setTextColor(getResources().getColor(R.color.colorC20));
                tvBattery.setTextColor(getResources().getColor(R.color.colorC20));
                tvBattery.setBackgroundResource(R.mipmap.shubaored);
                break;
        }



        // The InfoWindow constructor needs a click listener; this one does nothing.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {

            }
        };
        final LatLng ll = mMarkerA.getPosition();
        // The window shows a bitmap made from view, so every field above is set before this call;
        // the y offset of -150 lifts it above the marker point.
        final InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), ll, -150, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // A tap on any marker re-shows the same window, and returning true marks the event as
        // handled.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {

                    mBaiduMap.showInfoWindow(mInfoWindow);


                return true;
            }
        });


        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // Hiding here lasts until the marker listener above shows the same window again.
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            public void onMapPoiClick(MapPoi poi) {
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle only through these forwarded calls.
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
        // Overlays are cleared before the MapView itself is destroyed.
        mBaiduMap.clear();
        bmapView.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        // Binds tvTitle and the two click handlers through MySchoolbagActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_schoolbag;
    }

    @OnClick({R.id.rl_go_back, R.id.tv_seeTrajectory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_seeTrajectory:
                // The track screen gets the same record and type that opened this screen.
                Intent intent = new Intent(this, ViewTrack1Activity.class);
                intent.putExtra("bagList", bagList);
                intent.putExtra("type", type);
                goActivity(intent);
                break;
        }
    }
}
