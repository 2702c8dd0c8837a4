package com.peltelin.enclosure.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 屏幕尺寸与图片缩放
 */
public class DensityUtil {

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 把图片缩放到 newWidth × newHeight（px） */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, Math.max(1, newWidth), Math.max(1, newHeight), true);
    }
}
