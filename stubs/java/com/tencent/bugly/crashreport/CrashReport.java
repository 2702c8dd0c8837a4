// Stand-in for the Bugly crash reporter (com.tencent.bugly), a host service whose real library needs ARM-only
// native code and uploads crashes to Bugly's servers. Nothing is reported here.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
