// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: holds the application context
// that the SDK was given (by UMConfigure, UMShareAPI.get or a ShareAction); null before that.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context newContext) {
        if (newContext != null) {
            context = newContext.getApplicationContext();
        }
    }
}
