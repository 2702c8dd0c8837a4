// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves: its logger, here android.util.Log.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
