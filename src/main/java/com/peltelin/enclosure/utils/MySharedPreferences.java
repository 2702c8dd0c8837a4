package com.peltelin.enclosure.utils;

import android.content.Context;

/**
 * 键值存储：token、手机号、协议链接等
 */
public class MySharedPreferences {
    private static final String NAME = "enclosure";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** 未保存过的键返回空字符串 */
    public static String getValueByKey(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
