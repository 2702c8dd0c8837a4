/*
 * Stand-in for the maker's base library (com.base): the app-wide settings. BASE_URL is where the
 * backend is reached; it points at this machine, where stubs/server answers.
 */
package com.base.config;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

public class BPConfig {
    public static String BASE_URL = "http://127.0.0.1:8080";
    public static int screenWidth;
    public static int screenHeight;
    public static String CACHE_IMG_PATH;
    public static String CACHE_LOG_PATH;
    public static Context context;

    public static void init(Context context) {
        BPConfig.context = context.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        CACHE_IMG_PATH = new File(context.getCacheDir(), "img").getPath();
        CACHE_LOG_PATH = new File(context.getCacheDir(), "log").getPath();
    }
}
