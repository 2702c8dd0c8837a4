// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. The real one registers the device with
// JPush's push servers; this one keeps the settings the app makes in memory so that they can be read back.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** sequence: the caller's id for the request. An empty alias clears it. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }

    /** Tells the push server that the user opened a notification. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
