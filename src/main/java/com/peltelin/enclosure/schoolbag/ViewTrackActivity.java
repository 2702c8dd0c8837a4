/*
 * Replays a recorded route on a Baidu map. initView builds the route point list, picks a step size
 * from its length, and draws the full route with start and end markers through drawRoute. Tapping
 * the replay image calls pauseReplay, which toggles playback by scheduling or removing
 * UPDATE_PROGRESS messages on the handler. Each message advances currentIndex by spanIndex,
 * redraws the travelled prefix with setPolyline, moves the seek bar and reschedules itself every
 * second until the end. The seek bar and the handler share currentIndex, and both check
 * pauseReplay to know whether playback is running.
 */
package com.peltelin.enclosure.schoolbag;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.base.baseClass.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RoutePoint;

import java.util.ArrayList;
import java.util.List;

public class ViewTrackActivity extends BaseActivity {

    private MapView routeDetailMapView;
    private BaiduMap routeBaiduMap;
    public ArrayList<RoutePoint> routePoints;
    private BitmapDescriptor startBmp;
    private BitmapDescriptor endBmp;
    private BitmapDescriptor currentBmp;
    private int currentIndex = 0; //当前播放点下标
    private List<LatLng> points;
    /**
     * Prefix view of points up to currentIndex. Once currentIndex passes the end it keeps its last
     * value, so the final tick redraws the previous prefix before the full route is drawn.
     */
    private List<LatLng> subList;
    /**
     * Number of points advanced per tick, set once in initView from the point count. It stays 0
     * when there are fewer than two points.
     */
    private int spanIndex = 0;
    /**
     * True while playback is stopped. It starts true, so the first tap on the replay image begins
     * playback.
     */
    private boolean pauseReplay = true;
    private SeekBar seekbar_progress;
    private ImageView img_replay;
    private TextView tv_current_time;
    private TextView tv_current_speed;
    private final int UPDATE_PROGRESS = 1;
    private int routePointsLength;
    private String routePointsStr;
    /**
     * Created on the activity's thread with no explicit Looper, so messages run on the main
     * thread, where map and view updates are allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS) {
                // With 5 points and spanIndex 2, ticks set currentIndex to 2, 4 and then 6. The
                // first two ticks draw 2- and 4-point prefixes at 40% and 80%; the third falls
                // past the end and finishes.
                currentIndex += spanIndex;
                if (currentIndex < routePointsLength) {
                    subList = points.subList(0, currentIndex);
                }
                if (subList != null && subList.size() >= 1) {
                    setPolyline(subList);//绘制单段
                }
                if (currentIndex < routePointsLength) {
                    // Integer percentage, multiplied before dividing to keep precision, e.g. 100 *
                    // 4 / 5 = 80.
                    int progress = 100 * currentIndex / routePointsLength;
                    seekbar_progress.setProgress(progress);
                    handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
                } else {
                    // End of route: draw the whole path, fill the bar, drop any pending ticks and
                    // return to the stopped state, so the next tap replays from index 0.
                    setPolyline(points);
                    seekbar_progress.setProgress(100);
                    handler.removeCallbacksAndMessages(null);
                    currentIndex = 0;
                    img_replay.setImageResource(R.mipmap.bofang);
                    pauseReplay = true;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_track;
    }

    @Override
    protected void initView() {
        initMap();
        tv_current_time = (TextView) findViewById(R.id.tv_time);
        tv_current_speed = (TextView) findViewById(R.id.tv_address);
        img_replay =  findViewById(R.id.img_replay);
        seekbar_progress = (SeekBar) findViewById(R.id.seekbar_progress);
        startBmp = BitmapDescriptorFactory.fromResource(R.mipmap.qidian);
        endBmp = BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
        currentBmp = BitmapDescriptorFactory.fromResource(R.mipmap.map_student);

        // Five fixed route points are built here, serialised with Gson and parsed back into
        // routePoints, which is the list the rest of the class reads.
        RoutePoint r = new RoutePoint();
        r.setRouteLat(38.049132);
        r.setRouteLng(114.525335);

        RoutePoint r1 = new RoutePoint();
        r1.setRouteLat(38.049442);
        r1.setRouteLng(114.525645);

        RoutePoint r2 = new RoutePoint();
        r2.setRouteLat(38.050352);
        r2.setRouteLng(114.526555);

        RoutePoint r3 = new RoutePoint();
        r3.setRouteLat(38.052462);
        r3.setRouteLng(114.528665);

        RoutePoint r4 = new RoutePoint();
        r4.setRouteLat(38.055572);
        r4.setRouteLng(114.530775);
        List<RoutePoint> list = new ArrayList<>();
        list.add(r);
        list.add(r1);
        list.add(r2);
        list.add(r3);
        list.add(r4);

        routePointsStr = new Gson().toJson(list);
        String result = routePointsStr;
        // The TypeToken carries the generic List<RoutePoint> type, so Gson builds RoutePoint
        // elements rather than generic maps.
        routePoints = new Gson().fromJson(result,
                new TypeToken<List<RoutePoint>>() {
                }.getType());

        routePointsLength = routePoints.size();
        //根据轨迹点数确定每次播放前进的步长
        if (1 < routePointsLength && routePointsLength < 50) {
            // Each range maps to a step. For example, 5 points give 2 and finish in three ticks,
            // and 3000 points give 12.
            spanIndex = 2;
        }
        if (50 <= routePointsLength && routePointsLength < 100) {
            spanIndex = 4;
        }
        if (100 <= routePointsLength && routePointsLength < 500) {
            spanIndex = 6;
        }
        if (500 <= routePointsLength && routePointsLength < 2000) {
            spanIndex = 8;
        }
        if (2000 <= routePointsLength && routePointsLength < 10000) {
            spanIndex = 12;
        }
        if (10000 <= routePointsLength) {
            spanIndex = 64;
        }

        drawRoute();
        seekbar_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the handler also triggers this callback, so currentIndex is
                // recomputed from the rounded percentage. With 7 points, index 2 gives progress
                // 28, and 28 * 7 / 100 gives back 1.
                currentIndex = progress * routePointsLength / 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging stops ticking, so the handler and the drag do not both move
                // currentIndex.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When playing, resume ticking almost at once from the index chosen by the drag.
                if (!pauseReplay) {
                    handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1);
                }
            }
        });
    }

    /**
     * Converts routePoints into the LatLng list points that playback slices. Only when there are
     * more than two points does it draw the full route, centre the map on the first point at zoom
     * 16 and mark both ends. points is filled even when nothing is drawn, and the handler reads
     * it.
     */
    public void drawRoute() {
        points = new ArrayList<LatLng>();
        for (int i = 0; i < routePoints.size(); i++) {
            RoutePoint gpsEntity = routePoints.get(i);
            LatLng point = new LatLng(gpsEntity.getRouteLat(), gpsEntity.getRouteLng());
            points.add(point);
        }
        if (points.size() > 2) {
            OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xff36d19d).points(points);
            routeBaiduMap.addOverlay(ooPolyline);
            RoutePoint item = routePoints.get(0);
            LatLng firstLoc = new LatLng(item.getRouteLat(), item.getRouteLng());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(firstLoc).zoom(16.0f);
            routeBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            RoutePoint lastPoint = routePoints.get(routePoints.size() - 1);
            LatLng lastLoc = new LatLng(lastPoint.getRouteLat(), lastPoint.getRouteLng());
            addOverLayout(firstLoc, lastLoc);
        }
    }

    /**
     * The markers use the bitmaps loaded in initView, so this must run after they are loaded.
     */
    private void addOverLayout(LatLng startPoint, LatLng endPoint) {
        MarkerOptions startMarker = new MarkerOptions()
                .position(startPoint)
                .icon(startBmp);
        routeBaiduMap.addOverlay(startMarker);
        MarkerOptions endMarker = new MarkerOptions()
                .position(endPoint)
                .icon(endBmp);
        routeBaiduMap.addOverlay(endMarker);
    }

    private void initMap() {
        routeDetailMapView = (MapView) findViewById(R.id.bmapView);
        // Asks parent views not to intercept touches, so map gestures reach the map.
        routeDetailMapView.requestDisallowInterceptTouchEvent(true);
        routeDetailMapView.showZoomControls(true);
        routeBaiduMap = routeDetailMapView.getMap();
    }
    //绘制轨线
    private void setPolyline(List<LatLng> LatLngList) {
        // A polyline needs at least two points, so shorter prefixes draw nothing.
        if (LatLngList.size() < 2) {
            return;
        }
        OverlayOptions ooPolyline = new PolylineOptions()
                .width(10)
                .color(0xff008bff)
                .points(LatLngList);
        // Clearing removes every overlay, including the full route and end markers from drawRoute,
        // so only the travelled part and the current marker remain.
        routeBaiduMap.clear();
        routeBaiduMap.addOverlay(ooPolyline);
        // LatLngList is a prefix of points, so its last index is also the current position in
        // points.
        LatLng lastPoint = points.get(LatLngList.size() - 1);
        MarkerOptions markerOpt = new MarkerOptions()
                .position(lastPoint)
                .icon(currentBmp);
        routeBaiduMap.addOverlay(markerOpt);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(lastPoint);
        routeBaiduMap.animateMapStatus(u);
    }

    /**
     * Stopping removes queued ticks. Starting schedules the first tick one second out, continuing
     * from the current currentIndex.
     */
    public void pauseReplay() {
        if (!pauseReplay) {
            img_replay.setImageResource(R.mipmap.bofang);
            pauseReplay = true;
            handler.removeCallbacksAndMessages(null);
        } else {
            img_replay.setImageResource(R.mipmap.zanting);
            pauseReplay = false;
            handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
        }
    }

    @OnClick({R.id.rl_go_back
            , R.id.tv_startTime
            , R.id.tv_endTime
            , R.id.img_replay})
    public void onClick(View view) {
        // tv_startTime and tv_endTime also reach this method but have no case, so their clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                backFromReplay();
                break;
            case R.id.img_replay:
                pauseReplay();
                break;
        }
    }

    /**
     * Clears all overlays and schedules a tick, without changing pauseReplay or the replay image.
     */
    public void startReplay() {
        routeBaiduMap.clear();
        handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
    }

    /**
     * subList is a view onto points, so clearing it also removes those elements from points.
     * drawRoute then rebuilds points from routePoints, and currentIndex is set to 2 before ticking
     * stops.
     */
    public void backFromReplay() {
        routeBaiduMap.clear();
        if (subList != null) {
            subList.clear();
        }
        currentIndex = 2;
        drawRoute();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks keeps setPolyline from running against the map of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
