package com.peltelin.enclosure.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟配置：用户同意隐私协议后、正式 init 之前调用
 */
public class UmInitConfig {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "umeng";

    public void UMinit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }
}
