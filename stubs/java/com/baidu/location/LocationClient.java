// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. It stands in for the device's
// positioning: start() reports the fix held in the static field {@link #devicePosition} once (the SDK's default,
// a one-shot request) to the registered listeners, on the main looper as the SDK does. A null devicePosition means
// the device has no fix, and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The position the "device" reports; tests may replace it. Default: central Beijing (BD09 coordinates). */
    public static volatile BDLocation devicePosition = new BDLocation(39.915119, 116.403963, 30f);

    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    /** As in the SDK, the client can not be made before the user accepted the privacy policy. */
    public LocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new IllegalStateException("privacy policy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation fix = devicePosition;
                if (!started || fix == null) {
                    return;
                }
                started = false;
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
