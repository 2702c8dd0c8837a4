// Stand-in for the Umeng common SDK (com.umeng.commonsdk): a host service that would send usage statistics to
// Umeng's servers. Here it only remembers the application context for the share stand-in (ContextUtil).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.setContext(context);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
    }
}
