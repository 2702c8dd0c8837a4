// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. The real SDK loads its native
// map renderer here; this one only keeps the privacy consent and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** As in the SDK, initialising before the user accepted the privacy policy fails. */
    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreed) {
            throw new BaiduMapSDKException("privacy policy not agreed: call setAgreePrivacy(context, true) first");
        }
    }

    public static void setCoordType(CoordType type) {
    }

}
