// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves. The SDK opens JD pages in the JD
// app. That app is never installed here, so every open request reports status 3 (JD app not installed) with the
// page's url to the OpenAppAction, on the main looper, and the app shows the url in its own web view.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {
    private static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /** timeout: seconds to wait for the JD app. */
    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter,
                                         final OpenAppAction action, int timeout, OpenSchemeCallback schemeCallback)
            throws JSONException {
        final KelperTask task = new KelperTask();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!task.isCancel() && action != null) {
                    action.onStatus(STATUS_NO_JD_APP, url);
                }
            }
        });
        return task;
    }
}
