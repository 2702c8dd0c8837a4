/*
 * Measures and empties the app's internal cache directory, and also the external one when external
 * storage is mounted. Sizes are summed recursively file by file and formatted in binary units from
 * KB up to TB. Clearing deletes every file and subdirectory but keeps both cache directories.
 */
package com.peltelin.enclosure.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部 cache 目录）的大小统计与清理
 */
public class CleanDataUtils {

    /** 缓存总大小，如 "0.0KB"、"1.2MB" */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getFolderSize returns 0 for a null or missing directory, so this adds nothing in
            // that case.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** 删除目录下的全部内容，目录本身保留 */
    private static void deleteDir(File dir) {
        // A null directory, or a listFiles call that returns null, leaves nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; failed deletes are ignored.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing by 1024 always gives a terminating decimal, so divide without a scale does not
        // throw; for example, 1536 bytes gives 1.5 and prints 1.5KB, while 0 bytes prints 0.0KB.
        BigDecimal value = BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(1024));
        int i = 0;
        // Stops at TB, so larger sizes stay in TB; for example, 5242880 bytes goes from 5120 KB to
        // 5 MB and prints 5.0MB.
        while (value.compareTo(BigDecimal.valueOf(1024)) >= 0 && i < units.length - 1) {
            value = value.divide(BigDecimal.valueOf(1024));
            i++;
        }
        return value.setScale(1, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
