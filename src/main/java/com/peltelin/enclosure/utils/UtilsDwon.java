package com.peltelin.enclosure.utils;

import android.os.SystemClock;

/**
 * 防重复点击
 */
public class UtilsDwon {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * 距上次放行的点击不足 1 秒时返回 false（丢弃这次点击），否则记下时间并返回 true。
     * 时钟不晚于上次记录时（只在测试里重置时钟后出现）也放行。
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now > lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
