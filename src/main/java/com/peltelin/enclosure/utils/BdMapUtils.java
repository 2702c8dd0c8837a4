/*
 * Wraps one Baidu reverse geocode request. Each call creates its own GeoCoder, forwards the
 * results to the caller's listener, and destroys the coder once the reverse result arrives. The
 * lookup is asynchronous, so the method returns before the listener is called.
 */
package com.peltelin.enclosure.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 百度地图工具
 */
public class BdMapUtils {

    /**
     * 逆地理编码：由坐标查地址，结果稍后回调给 listener。注意参数顺序是经度在前、纬度在后（调用处都这样传）。
     */
    public static void reverseGeoParse(double longitude, double latitude, final OnGetGeoCoderResultListener listener) {
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                listener.onGetGeoCodeResult(result);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // 每次查询用一个新的 GeoCoder，拿到结果后释放
                geoCoder.destroy();
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        // LatLng takes latitude first, so the arguments are swapped back here; for example,
        // longitude 116.4 with latitude 39.9 becomes LatLng(39.9, 116.4).
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }
}
