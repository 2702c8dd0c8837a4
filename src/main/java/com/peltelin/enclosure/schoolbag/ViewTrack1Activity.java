/*
 * Plays back a schoolbag's recorded location track on a Baidu map for a chosen time range.
 * initView reads the bag and a type flag from the intent, builds the speed popup and two time
 * pickers, and calls loadData. The reply arrives in onCompleteData, which fills routePoints and
 * polyLineList; with at least two points, drawPolyLine draws the line, the start and end icons and
 * the moving marker. The first tap on play starts moveLooper's background thread, which walks the
 * track one segment at a time and lets moveMarker step the marker along each straight segment,
 * posting every position to the main thread. The flags isMoving and state and the AtomicInteger
 * ai, the current segment index, are shared between that thread, the seek bar, the play button and
 * myHandler, which applies time, address and end-of-playback updates on the main thread.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.BaiduTrack;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BdMapUtils;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 百度地图轨迹回放
 */
public class ViewTrack1Activity extends BaseActivity {
    private static final String TAG = "GoogleTraceActivity";
    public static final String BUNDLE_DATA_MILEAGE_DAILY = "mileageDaily";
    public static final String BUNDLE_PLATENUMBER = "mPlateNumber";
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.img_replay)
    ImageView imgReplay;
    @BindView(R.id.tv_sudu)
    TextView tvSudu;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Map instance taken from bmapView in initView; every overlay and camera call in this class
     * goes through it.
     */
    protected BaiduMap mMap;
    /**
     * Window attributes kept so the speed popup can dim the screen to alpha 0.5 when shown and
     * restore 1 when dismissed.
     */
    private WindowManager.LayoutParams params;
    @BindView(R.id.seekbar_progress)
    SeekBar mProgressBar;
    /**
     * Bag passed in the intent under "bagList"; supplies the schoolbag id for the track request
     * and the icon key for the moving marker.
     */
    BagList bagList;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    /**
     * Read from the intent extra "type" with default 0; 0 selects traceList in loadData, any other
     * value electrontraceList.
     */
    private int type;
    /**
     * Range bounds in "yyyy-MM-dd HH:mm" form, the same pattern getTime produces, sent as they are
     * with the track request.
     */
    private String startTime;
    private String endTime;
    private String id;
    /**
     * Points played back by moveLooper and indexed by ai; after a load it holds the locationWay 1
     * entries followed by the last returned model once more, so it has one entry more than
     * polyLineList.
     */
    public ArrayList<BaiduTrack> routePoints = new ArrayList<>();//轨迹点集合
    /**
     * Map coordinates of the same locationWay 1 entries in the same order; used for the polyline,
     * the camera bounds, the start and end icons and the seek bar maximum.
     */
    private List<LatLng> polyLineList;//坐标点集合
    /**
     * Written by the UI and read by the playback thread on every step, hence volatile; clearing it
     * makes moveMarker stop mid-segment so the segment can be resumed later.
     */
    volatile boolean isMoving = true;
    volatile boolean AnimationEnd = false;
    /**
     * Set in onDestroy; both loops of the playback thread test it, so the thread ends after the
     * activity is gone.
     */
    private volatile boolean mDestroyed = false;
    /**
     * Moving marker created in drawPolyLine; replaced on every redraw because drawPolyLine clears
     * the map first.
     */
    private Marker mMoveMarker;//坐标点
    /**
     * Last position computed in moveMarker's stepping loop; lets a paused segment resume from
     * where the marker stopped instead of from the segment start.
     */
    private LatLng mLastLatLng = null;
    /**
     * Start of the segment handled in the previous pass; moveLooper compares it with the current
     * start to tell a resumed segment from a new one.
     */
    private LatLng lastStartPoint;
    /**
     * Lets the first play tap start the thread; later taps only flip the flags that thread reads.
     */
    private boolean isFirstStartThread = true;
    /**
     * Current track polyline; getAngle(int) reads its points.
     */
    private Polyline mPolyline;//轨迹线
    /**
     * Speed selection popup built in appointment and shown from tvSudu.
     */
    private PopupWindow fpPopupWindow;

    /**
     * Pickers built once in startTime() and endTime() and shown from onClick.
     */
    private TimePickerView StartTime;
    private TimePickerView EndTime;


    private View layout;
    private Handler mHandler;
    /**
     * Icons for the start point, the end point and the moving marker; currentBmp is chosen in
     * initView from the bag's icon key.
     */
    private BitmapDescriptor startBmp;
    private BitmapDescriptor endBmp;
    private BitmapDescriptor currentBmp;
    private LayoutInflater factory;


    private int mNotChangeTime = 100;
    /**
     * Pause between two marker steps in milliseconds; at 100 the marker makes about ten steps per
     * second.
     */
    volatile int mSleepTime = 100;
    /**
     * Length of one marker step in degrees along the segment; the speed popup sets it, doubling
     * per level from 0.000125 at x0.25 up to 0.008 at x16. At x1, 0.0005 degrees every 100 ms
     * covers about 0.005 degrees a second.
     */
    volatile double mDistance = .0005;

    /**
     * Per-segment stepping state, written by moveMarker when a new segment starts and reused when
     * a paused segment resumes; isYReverse means latitude falls along the segment, isXReverse that
     * longitude falls.
     */
    private boolean isYReverse;
    private boolean isXReverse;
    /**
     * slope is latitude change per longitude change, or Double.MAX_VALUE when both ends share a
     * longitude; intercept solves latitude = slope * longitude + intercept.
     */
    private double slope;
    private double intercept;
    /**
     * Signed step sizes subtracted from latitude and longitude on each step: negative when that
     * coordinate must grow, positive when it must shrink.
     */
    private double yMoveDistance;
    private double xMoveDistance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_track;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Kept so the popup's show and dismiss handlers change alpha on the same attributes
        // object.
        params = getWindow().getAttributes();
        // Builds the speed popup before the tvSudu listener that shows it is set.
        appointment();
        // Read before the icon switch and loadData below, both of which dereference it.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        type = getIntent().getIntExtra("type", 0);

        // Default range is today from 00:00 to 23:59, written to both the labels and the fields so
        // the first request matches what the labels show.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        tvEndTime.setText(sdf.format(date) + " 23:59");
        startTime = sdf.format(date) + " 00:00";
        endTime = sdf.format(date) + " 23:59";
        tvStartTime.setText(sdf.format(date) + " 00:00");
        polyLineList = new ArrayList<>();


        mMap = bmapView.getMap();
        mMap.getUiSettings().setRotateGesturesEnabled(false);//设置地图是否支持旋转手势
        mMap.getUiSettings().setZoomGesturesEnabled(true);//设置地图是否支持缩放手势

        mMap.getUiSettings().setCompassEnabled(true);//设置地图是否显示指南针的图标

        mMap.setTrafficEnabled(false);
        mMap.setBuildingsEnabled(false);
        mMap.setIndoorEnable(false);
        mMap.getUiSettings().setAllGesturesEnabled(true);// 设置是否允许所有的手势。
        startBmp = BitmapDescriptorFactory.fromResource(R.mipmap.qidian);
        endBmp = BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
        // Picks the moving-marker icon from the bag's icon key; a null or empty key falls back to
        // nan1, and a key not listed here leaves currentBmp unset.
        if (bagList.getIcon() != null && !bagList.getIcon().equals("")) {
            switch (bagList.getIcon()) {
                case "":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
                    break;
                case "nv1":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv1);
                    break;
                case "nv2":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv2);
                    break;
                case "nv3":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv3);
                    break;
                case "nv4":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv4);
                    break;
                case "nv5":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv5);
                    break;
                case "nv6":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv6);
                    break;
                case "nv7":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv7);
                    break;
                case "nv8":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv8);
                    break;
                case "nv9":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv9);
                    break;
                case "nan1":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
                    break;
                case "nan2":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan2);
                    break;
                case "nan3":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan3);
                    break;
                case "nan4":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan4);
                    break;
                case "nan5":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan5);
                    break;
                case "nan6":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan6);
                    break;
                case "nan7":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan7);
                    break;
                case "nan8":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan8);
                    break;
                case "nan9":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan9);
                    break;
                case "nv10":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nv10);
                    break;
                case "nan10":
                    currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan10);
                    break;
            }
        } else {
            currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.nan1);
        }
        // The request goes out before the pickers and the seek bar listener are set up; its reply
        // arrives later in onCompleteData.
        loadData();
        startTime();
        endTime();
        // The seek bar range is 0 to polyLineList.size() - 1, set in drawPolyLine; moveMarker also
        // sets its progress, so this listener fires both for drags and during playback.
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { //进度条拖动时调用的方法，fromUser判断是否有进度拖动
                if (routePoints != null && routePoints.size() != 0) {
                    // Reaching the last routePoints index stops playback and swaps in the
                    // map_student icon.
                    if (progress == routePoints.size() - 1) {
                        imgReplay.setImageResource(R.mipmap.bofang);
                        isMoving = false;
                        if (mMoveMarker != null) {
                            mMoveMarker.setIcon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.map_student));
                        }
                    }
                    // Any earlier position becomes the segment index the playback thread reads
                    // next from ai, which is how dragging seeks.
                    if (progress < routePoints.size() - 1) {
                        ai.set(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { //开始拖动时调用的方法

                LogUtils.i(TAG, "点击了进度条");
                // Playback stops advancing while the finger is down.
                isMoving = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { // 停止拖动时调用的方法

                LogUtils.i(TAG, "停止点击进度条");
                // state true means paused, so playback resumes only if it was running before the
                // drag.
                if (!state) {
                    isMoving = true;
                }

            }


        });
        tvSudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown 350 px above the bottom of the root layout, with the window dimmed to half
                // alpha until the dismiss listener restores it.
                fpPopupWindow.showAtLocation(linear, Gravity.BOTTOM, 0, 350);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });
        // Main-looper handler that the playback thread uses to post marker position and rotation
        // changes to the UI thread.
        mHandler = new Handler(Looper.getMainLooper());



    }

    /**
     * Builds the speed popup: each option closes it, does nothing more when no track is loaded,
     * and otherwise sets the step length mDistance and the label on tvSudu. Speed changes the step
     * length; the delay mSleepTime is left as it is.
     */
    private void appointment() {
        View view = LayoutInflater.from(ViewTrack1Activity.this).inflate(R.layout.layout_popupwindow_sudu, null);
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        TextView tv16 = (TextView) view.findViewById(R.id.tv_16);
        TextView tv8 = (TextView) view.findViewById(R.id.tv_8);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv05 = (TextView) view.findViewById(R.id.tv_05);
        TextView tv025 = (TextView) view.findViewById(R.id.tv_025);

        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // it and triggers the dismiss listener.
        fpPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击其他地方消失
        fpPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        fpPopupWindow.setOutsideTouchable(true);
        fpPopupWindow.setFocusable(true);
        // The second call replaces the first, leaving SOFT_INPUT_ADJUST_RESIZE in effect.
        fpPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        fpPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the dimming applied when tvSudu opened the popup.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        //点击空白处关闭弹窗
        linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                fpPopupWindow.dismiss();

            }

        });
        // x1 is 0.0005 degrees per step; each level up doubles it and each level down halves it.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                // mSleepTime starts at 100 and is not reassigned in this class, so this test
                // passes and the step length is set.
                if (mSleepTime > 0) {
                    mDistance = .0005;
                }
                // With no track loaded the early return above leaves the label unchanged; a new
                // step length takes effect when the next new segment computes its step sizes in
                // moveMarker.
                tvSudu.setText("x1");
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .001;
                }
                tvSudu.setText("x2");
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .002;
                }
                tvSudu.setText("x4");
            }
        });
        tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .004;
                }
                tvSudu.setText("x8");
            }
        });
        tv16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .008;
                }
                tvSudu.setText("x16");
            }
        });
        tv05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .00025;
                }
                tvSudu.setText("x0.5");
            }
        });
        tv025.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fpPopupWindow.dismiss();
                if (routePoints == null || routePoints.size() == 0) {
                    return;
                }
                if (mSleepTime > 0) {
                    mDistance = .000125;
                }
                tvSudu.setText("x0.25");
            }
        });

    }

    // 按所选时间段请求轨迹数据
    public void loadData() {
        // Both calls send the bag id and the current range; the reply comes back in onCompleteData
        // under tag 100199 or 100251, both handled the same way.
        if (type == 0) {
            new API(this, BaiduTrack.getClassType()).traceList(bagList.getSchoolbagId(), startTime, endTime);
        } else {
            new API(this, BaiduTrack.getClassType()).electrontraceList(bagList.getSchoolbagId(), startTime, endTime);
        }
    }

    // 开始时间
    private void startTime() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so these month arguments are one below the month the
        // picker shows; the picker limits choices to this range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        // A confirmed start time updates the label and the field, then reloads the track at once.
        StartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvStartTime.setText(getTime(date));
                startTime = getTime(date);
                loadData();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)

                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

    }

    // 结束时间
    private void endTime() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        // Mirror of startTime() for the end of the range; a confirmed pick also reloads at once.
        EndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvEndTime.setText(getTime(date));
                endTime = getTime(date);
                loadData();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)

                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Same pattern as the defaults built in initView, so picked and default values reach the
        // request in one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state along with the activity.
        bmapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rl_go_back, R.id.img_replay, R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button and the back key both mark playback paused before leaving, so the
            // thread stops advancing.
            case R.id.rl_go_back:
                state = true;
                isMoving = false;
                onBackKey();
                break;
            case R.id.img_replay:
                // Ignored when ai already equals the last routePoints index, for example with a
                // one-entry list or at the end of playback before myHandler resets ai to 0.
                if (ai.get() != routePoints.size() - 1) {
                    // state true means stopped or paused: play sets isMoving and shows the pause
                    // icon; otherwise pause clears isMoving, which the thread notices at its next
                    // step.
                    if (state) {
                        isMoving = true;
                        state = false;
                        imgReplay.setImageResource(R.mipmap.zanting);
                        // The thread is started only on the first play; later plays rely on it
                        // still looping and reading isMoving.
                        if (isFirstStartThread) {
                            moveLooper();
                            isFirstStartThread = false;
                            if (polyLineList != null && polyLineList.size() > 0) {
                                // The first play also zooms to level 18 on the first track point.
                                MapStatus mMapStatus = new MapStatus.Builder()
                                        .target(polyLineList.get(0))
                                        .zoom(18)
                                        .build();
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                                        .newMapStatus(mMapStatus);
                                mMap.animateMapStatus(mMapStatusUpdate);
                            }

                        }
                    } else {
                        isMoving = false;
                        state = true;
                        imgReplay.setImageResource(R.mipmap.bofang);

                    }

                }
                break;
            case R.id.tv_startTime:
                StartTime.show();
                break;
            case R.id.tv_endTime:
                EndTime.show();
                break;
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
    public void onDestroy() {
        super.onDestroy();
        // Tells both playback loops to exit before the map is cleared and destroyed; the flag is
        // volatile so the thread sees it.
        mDestroyed = true;
        mMap.clear();
        bmapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles back key-down only; returning true skips the default back handling so onBackKey
        // runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            state = true;
            isMoving = false;
            onBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void drawPolyLine() {
        // Removes every overlay, including the previous moving marker and start and end icons, so
        // a reload never draws over an older track.
        mMap.clear();
        //轨迹线属性类
        PolylineOptions polylineOptions = new PolylineOptions()
                .points(polyLineList)
                .width(10)
                .color(0xFF36D19D)
                .dottedLine(true);

        //添加轨迹线
        mPolyline = (Polyline) mMap.addOverlay(polylineOptions);

        //获取轨迹线最大下标
        int lastIndex = polyLineList.size() - 1;
        // Seek bar positions map one to one to polyLineList indices; 50 points give a range of 0
        // to 49.
        mProgressBar.setMax(lastIndex);

        //创建build.让轨迹线的点都显示到中间
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : polyLineList) {
            builder.include(latLng);
        }
        //更新视角
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mMap.animateMapStatus(mapStatusUpdate);

        // Flat marker centred on the first point and turned along the first segment; getAngle(0)
        // needs at least two points, which onCompleteData checks before calling here.
        MarkerOptions moveMarkerOptions = new MarkerOptions()
                .flat(true)
                .anchor(.5f, .5f)
                .icon(currentBmp)
                .position(polyLineList.get(0))
                .rotate((float) getAngle(0));
        //添加运动点 运动点的rotate应该根据运动方向换
        mMoveMarker = (Marker) mMap.addOverlay(moveMarkerOptions);


        //起点图标
        MarkerOptions startBMOptions = new MarkerOptions()
                .icon(startBmp)
                .position(polyLineList.get(0));
        mMap.addOverlay(startBMOptions);

        //终点图标
        MarkerOptions endBMOptions = new MarkerOptions()
                .icon(endBmp)
                .position(polyLineList.get(polyLineList.size() - 1));
        mMap.addOverlay(endBMOptions);

    }

    /**
     * Index of the segment being played, shared between the playback thread, the seek bar, the
     * play button and myHandler; AtomicInteger gives atomic reads, sets and increments across
     * those threads.
     */
    AtomicInteger ai = new AtomicInteger(0);


    /**
     * 循环进行移动逻辑
     */
    public void moveLooper() {
        // One playback thread serves the whole screen. isFirstStartThread in onClick keeps it to a
        // single start, and it ends once the screen is finishing or destroyed. Play, pause and seek only change
        // isMoving and ai, which this thread reads on every pass.
        new Thread() {
            @Override
            public void run() {
                // The outer loop keeps the thread alive for replays: after a pass through the
                // track it restarts with i at 0 and waits for isMoving again.
                while (!isFinishing() && !mDestroyed) {
                    int i = 0;
                    // 下标只随进度(ai)变化
                    while (i < routePoints.size() - 2 && !isFinishing() && !mDestroyed) {

                        // Nothing is read while paused; the loop keeps testing the flags until
                        // play resumes.
                        if (isMoving) {

                            // The index always comes from ai, so a seek bar drag or a reset by
                            // myHandler takes effect at the next pass.
                            i = ai.get();
                            final LatLng startPoint = new LatLng(routePoints.get(i).getLatitude(), routePoints.get(i).getLongitude());
                            final LatLng endPoint = new LatLng(routePoints.get(i + 1).getLatitude(), routePoints.get(i + 1).getLongitude());

                            // A start equal to the previous pass's start means the same segment is
                            // resuming after a pause, so the marker continues from mLastLatLng
                            // without recomputing the line or reposting time and address; any
                            // other start is a new segment stepped from its first point.
                            if (mLastLatLng != null && lastStartPoint != null) {
                                if (startPoint.latitude == lastStartPoint.latitude && startPoint.longitude == lastStartPoint.longitude) {
                                    moveMarker(mLastLatLng, endPoint, false, routePoints.get(i));
                                } else {
                                    moveMarker(startPoint, endPoint, true, routePoints.get(i));
                                }

                            } else {

                                moveMarker(startPoint, endPoint, true, routePoints.get(i));

                            }
                            lastStartPoint = new LatLng(startPoint.latitude, startPoint.longitude);
                            // Moves on to the next segment. If moveMarker returned because of a
                            // pause it has already taken one off ai, so this brings ai back to the
                            // same segment: pausing in segment 3 gives 3 to 2 in moveMarker, then
                            // 2 to 3 here.
                            ai.addAndGet(1);
                            // End of track: the last segment has just played and ai was not moved
                            // by a seek meanwhile; flags are set here at once, and the message
                            // lets myHandler reset ai and the icon on the main thread.
                            if (i == routePoints.size() - 2 && ai.get() == i + 1) {
                                isMoving = false;
                                state = true;
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                msg.setData(bundle);
                                myHandler.sendMessage(msg);
                                AnimationEnd = true;
                            }
                        }
                    }
                }

            }
        }.start();
    }

    /**
     * True while playback is stopped or paused and the play icon shows, false while playing;
     * written on the main thread and by the playback thread at the end.
     */
    boolean state = true;
    private int i = 1;
    /**
     * Created during field initialisation on the activity's thread, so messages are handled there.
     * Message type "1" carries a new segment's time and coordinates; type "2" marks the end of
     * playback.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle.getString("type").equals("1")) {
                tvTime.setText("定位时间：" + bundle.getString("time"));
                // Coordinates travel as strings in the bundle and are parsed back; the address
                // label updates when the reverse geocode returns.
                BdMapUtils.reverseGeoParse(Double.parseDouble(bundle.getString("lont")),
                        Double.parseDouble(bundle.getString("lat")), new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                tvAddress.setText("定位地址：" + reverseGeoCodeResult.getAddress());
                            }
                        });
            } else if (bundle.getString("type").equals("2")) {
                isMoving = false;
                state = true;

                // Rewinds to the first segment so the next play starts over; the playback thread
                // is still running and picks up ai when isMoving is set again.
                ai.set(0);
                imgReplay.setImageResource(R.mipmap.bofang);
            }
            super.handleMessage(msg);

        }
    };

    /**
     * 更新坐标点以及视角
     *
     * @param startPoint        开始点位置
     * @param endPoint          终点位置
     * @param setProgressBar    是否设置进度条  判断动画是否重新开始
     * @param baiduTrack        当前轨迹点,用于显示时间和地址
     */
    public void moveMarker(final LatLng startPoint, final LatLng endPoint, boolean setProgressBar,
                           BaiduTrack baiduTrack) {
        // Runs on the playback thread: steps the marker from startPoint towards endPoint in steps
        // of mDistance, waiting mSleepTime ms between steps and posting each position to the main
        // thread, and returns early once isMoving is cleared.
        if (isMoving) {
            // A new segment places and turns the marker, works out the line and step sizes and
            // publishes the point's time, address and progress; a resumed segment skips this and
            // keeps the values from when it was paused.
            if (setProgressBar) {
                //设置角度,防止在移动过程中图标出现偏移现象
                mMoveMarker.setPosition(startPoint);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMap == null) {
                            return;
                        }
                        // The rotation is applied on the main thread, with mMap checked first.
                        mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                    }
                });
                // Worked example: from (lat 1.0000, lon 2.0000) to (1.0010, 2.0010) gives slope 1,
                // both reverse flags false, intercept 1 - 2 = -1 and, at x1, step sizes of about
                // -0.000354 each, so latitude grows by about 0.000354 per step.
                slope = getSlope(startPoint, endPoint);
                //是否正向沿着x轴翻转
                isYReverse = (startPoint.latitude > endPoint.latitude);
                isXReverse = (startPoint.longitude > endPoint.longitude);

                intercept = getInterception(slope, startPoint);

                // Step sizes are made negative when the coordinate must grow, because the loop
                // below subtracts them.
                xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);

                // Time and address are handed to myHandler rather than set here, since this code
                // runs off the main thread.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("time", baiduTrack.getCreateTime());
                bundle.putString("lat", baiduTrack.getLatitude() + "");
                bundle.putString("lont", baiduTrack.getLongitude() + "");
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                // Progress follows ai, which at this point is the index of this segment's start.
                mProgressBar.setProgress(ai.get());


            }


            // x is latitude and y longitude, matching slope = change in latitude / change in
            // longitude.
            double x = startPoint.latitude;
            double y = startPoint.longitude;
            //靠近终点时,end反复横跳
            while (!((x > endPoint.latitude) ^ isYReverse) && !((y > endPoint.longitude) ^ isXReverse)) {
                // Paused mid-segment: ai is lowered by one so moveLooper's increment leaves it on
                // this segment, and mLastLatLng keeps the last computed point for resuming.
                if (!isMoving) {
                    ai.addAndGet(-1);
                    return;
                }

                LatLng latLng;
                if (slope == Double.MAX_VALUE) {
                    //由于slope无穷大,如果计算x = (y-intercept)/slope 那么x为0,只能单独处理
                    latLng = new LatLng(x, y);
                    //斜率不存在只能改变x坐标
                    x -= yMoveDistance;

                } else if (slope == 0) {
                    //斜率为0意味着此刻无上升趋势,只能改变y坐标
                    latLng = new LatLng(x, y - xMoveDistance);
                    y -= xMoveDistance;

                } else {
                    // General case: latitude advances by one step and longitude is solved from the
                    // line, lon = (lat - intercept) / slope; in the example above, lat 1.000354
                    // gives lon (1.000354 + 1) / 1 = 2.000354.
                    latLng = new LatLng(x, (x- intercept)/slope);
                    x -= yMoveDistance;

                }
                //保存上一个点
                mLastLatLng  = latLng;

                // 有轨迹缺失点则不绘制
                if(latLng.latitude == 0 && latLng.longitude == 0) continue;

                // Only points that are not (0, 0) get here; the continue above goes back to the
                // loop test without sleeping.
                final LatLng finalLatLng = latLng;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMap == null) {
                            return;
                        }
                        mMoveMarker.setPosition(finalLatLng);
                        mMoveMarker.setPositionWithInfoWindow(finalLatLng);

                        if (finalLatLng != null) {
                            // targetScreen is the map centre in screen pixels, so twice its
                            // coordinates is taken as the view size; a point outside that box
                            // recentres the camera on the marker.
                            Point centerPoint = mMap.getMapStatus().targetScreen;
                            Point movePoint = mMap.getProjection().toScreenLocation(finalLatLng);
                            if (movePoint.x < 0 || movePoint.x > centerPoint.x * 2
                                    || movePoint.y < 0 || movePoint.y > centerPoint.y * 2) {
                                //动态刷新中心点
                                mMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(finalLatLng));
                            }
                        }

                    }
                });
                try {
                    // The delay is read on every step, while mDistance only takes effect when a
                    // new segment computes its step sizes.
                    Thread.sleep(mSleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }//while
        }

    }


    /**
     * 获取x轴上每次移动距离
     */
    private double getXMoveDistance(double slope) {
        // Longitude part of a step of length d along a line of slope s, which simplifies to d /
        // sqrt(1 + s^2); for s = 2 and d = 0.0005 that is about 0.000224. Segments along one axis
        // get the full step.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return mDistance;
        }
        return Math.abs((mDistance * 1 / slope) / Math.sqrt(1 + 1 / (slope * slope)));
    }

    /**
     * 获取y轴上每次移动的距离
     */
    private double getYMoveDistance(double slope) {
        // Latitude part of the same step, d * |s| / sqrt(1 + s^2); for s = 2 and d = 0.0005 that
        // is about 0.000447, and with the longitude part of 0.000224 the two combine back to
        // 0.0005.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return mDistance;
        }
        return Math.abs((mDistance * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * 获取斜率
     * 移动marker的时候需要获取斜率
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Double.MAX_VALUE marks a segment along one meridian; moveMarker, getAngle and the
        // step-size methods test for it before using the slope as a number.
        if (toPoint.longitude == fromPoint.longitude) {
            // 由于计算时分母longitude为0,那么趋近于无穷
            return Double.MAX_VALUE;
        }
        // Latitude change per longitude change; from (lat 1, lon 2) to (1.002, 2.001) gives 0.002
        // / 0.001 = 2.
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    /**
     * 获取截距
     * 移动marker时需要获取截距
     */
    private double getInterception(double slope, LatLng point) {
        // From lat = slope * lon + intercept; for (lat 1, lon 2) with slope 1 the intercept is -1.
        return point.latitude - slope * point.longitude;
    }


    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(int startIndex) {
        // Needs a following point on mPolyline; a startIndex at the last point throws.
        int nextIndex;
        if ((nextIndex = startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(nextIndex);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据两点算取图标转的角度
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        // Rotation in degrees for a marker heading from fromPoint to toPoint: north 0, west 90,
        // south 180, east -90, so positive values turn towards the west.
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        // atan only covers -90 to 90, so a heading whose latitude change and slope have opposite
        // signs gets 180 added. Northeast (slope 1, rising) gives 45 - 90 = -45; southwest (slope
        // 1, falling) 45 + 180 - 90 = 135; northwest (slope -1, rising) -45 + 180 - 90 = 45.
        float deltAngle = 0;
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    @Override
    public void onCompleteData(Base base, int tag) {
        super.onCompleteData(base, tag);
        switch (tag) {//根据发送时的tag判断返回哪个接口，然后取出值
            case 100199:
                if (base.getCode().equals("0")) {
                    ArrayList<BaiduTrack> models = (ArrayList<BaiduTrack>) base.getListData();
                    isMoving = false;
                    state = true;
                    ai.set(0);
                    imgReplay.setImageResource(R.mipmap.bofang);
                    polyLineList.clear();
                    routePoints.clear();
                    // Needs at least two returned models; with one or none both lists stay empty
                    // and the map keeps whatever drawPolyLine drew before.
                    if (models != null && models.size() > 1) {
                        for (int i = 0; i < models.size(); i++) {
                            // Only entries with locationWay 1 become track points, added to both
                            // lists in the same order.
                            if (models.get(i).getLocationWay() == 1) {
                                routePoints.add(new BaiduTrack(models.get(i).getLongitude(), models.get(i).getLatitude(),
                                        models.get(i).getSpeed(), models.get(i).getLoc_time(),models.get(i).getDirection(),
                                        models.get(i).getCreateTime(),models.get(i).getCoordinateSystem()));
                                polyLineList.add(new LatLng(models.get(i).getLatitude(), models.get(i).getLongitude()));

                            }

                        }

                        // The last returned model is added to routePoints again whatever its
                        // locationWay, so it is the final point of playback; polyLineList does not
                        // receive this entry.
                        if (models != null && models.size() > 1) {

                            routePoints.add(new BaiduTrack(models.get(models.size() -1).getLongitude(), models.get(models.size() -1).getLatitude(),
                                    models.get(models.size() -1).getSpeed(), models.get(models.size() -1).getLoc_time(),
                                    models.get(models.size() -1).getDirection(),models.get(models.size() -1).getCreateTime(),
                                    models.get(models.size() -1).getCoordinateSystem()));

                        }
                        // Time and address start from the first returned model, which may be one
                        // the filter above dropped.
                        tvTime.setText("定位时间：" + models.get(0).getCreateTime());
                        BdMapUtils.reverseGeoParse(models.get(0).getLongitude(), models.get(0).getLatitude(), new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                tvAddress.setText("定位地址：" + reverseGeoCodeResult.getAddress());
                            }
                        });

                        // drawPolyLine and its getAngle(0) call need at least two points.
                        if (polyLineList.size() > 1) {
                            drawPolyLine();
                        }

                    }


                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100251:
                // Same handling as tag 100199, for the reply to the other request loadData can
                // send.
                if (base.getCode().equals("0")) {
                    ArrayList<BaiduTrack> models = (ArrayList<BaiduTrack>) base.getListData();
                    isMoving = false;
                    state = true;
                    ai.set(0);
                    imgReplay.setImageResource(R.mipmap.bofang);
                    polyLineList.clear();
                    routePoints.clear();
                    if (models != null && models.size() > 1) {
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getLocationWay() == 1) {
                                routePoints.add(new BaiduTrack(models.get(i).getLongitude(), models.get(i).getLatitude(),
                                        models.get(i).getSpeed(), models.get(i).getLoc_time(),models.get(i).getDirection(),
                                        models.get(i).getCreateTime(),models.get(i).getCoordinateSystem()));
                                polyLineList.add(new LatLng(models.get(i).getLatitude(), models.get(i).getLongitude()));

                            }

                        }

                        if (models != null && models.size() > 1) {

                            routePoints.add(new BaiduTrack(models.get(models.size() -1).getLongitude(), models.get(models.size() -1).getLatitude(),
                                    models.get(models.size() -1).getSpeed(), models.get(models.size() -1).getLoc_time(),
                                    models.get(models.size() -1).getDirection(),models.get(models.size() -1).getCreateTime(),
                                    models.get(models.size() -1).getCoordinateSystem()));

                        }
                        tvTime.setText("定位时间：" + models.get(0).getCreateTime());
                        BdMapUtils.reverseGeoParse(models.get(0).getLongitude(), models.get(0).getLatitude(), new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                tvAddress.setText("定位地址：" + reverseGeoCodeResult.getAddress());
                            }
                        });

                        if (polyLineList.size() > 1) {
                            drawPolyLine();
                        }

                    }


                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }

    //角度转换成方向
    private String directionType(int Direct) {
        // Maps a heading in degrees to one of eight compass labels in 45-degree sectors, with
        // north covering 337 to 23. Shared edges go to the earlier branch, so 23 and 338 give
        // north and 100 gives east; values below 0 or above 360 match no branch, leave i at 0 and
        // fall through to the default northwest label.
        String strDirection;

        int i = 0;
        if ((Direct >= 337 && Direct <= 360) || (Direct >= 0 && Direct <= 23)) {
            i = 1;
        } else if (Direct >= 23 && Direct <= 68) {
            i = 2;
        } else if (Direct >= 68 && Direct <= 113) {
            i = 3;
        } else if (Direct >= 113 && Direct <= 158) {
            i = 4;
        } else if (Direct >= 158 && Direct <= 203) {
            i = 5;
        } else if (Direct >= 203 && Direct <= 248) {
            i = 6;
        } else if (Direct >= 248 && Direct <= 293) {
            i = 7;
        } else if (Direct >= 293 && Direct <= 338) {
            i = 8;
        }

        switch (i) {
            case 1:
                strDirection = "北向";
                break;
            case 2:
                strDirection = "东北向";
                break;
            case 3:
                strDirection = "东向";
                break;
            case 4:
                strDirection = "东南向";
                break;
            case 5:
                strDirection = "南向";
                break;
            case 6:
                strDirection = "西南向";
                break;
            case 7:
                strDirection = "西向";
                break;
            default:
                strDirection = "西北向";
                break;
        }

        return strDirection;
    }
}
