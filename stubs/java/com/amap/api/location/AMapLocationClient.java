// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves. It stands in for the device's
// positioning: startLocation() reports the fix held in the static field {@link #devicePosition} to the listener,
// on the main looper as the SDK does, once or every interval until stopLocation(), as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** What the "device" reports; tests may replace it (an AMapLocation(errorCode, errorInfo) for a failure).
     *  Default: a fix in central Beijing. */
    public static volatile AMapLocation devicePosition = new AMapLocation(39.908692, 116.397477, 30f, "北京市");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(devicePosition);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
