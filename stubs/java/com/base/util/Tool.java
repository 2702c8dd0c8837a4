/*
 * Stand-in for the maker's base library (com.base): small text, date, file and app helpers.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tool {

    /** The view's trimmed text, or null when it is empty (callers test for null). */
    public static String getTextViewContent(TextView view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /** The lower-case hex MD5 of the text, as the server stores passwords. */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dismissSoftInputFromWindow(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the text holds both letters and digits, and nothing else. */
    public static boolean isLetterDigit(String text) {
        return text.matches("[a-zA-Z0-9]*") && text.matches(".*[a-zA-Z].*") && text.matches(".*[0-9].*");
    }

    private static PackageInfo packageInfo(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName(Activity activity) {
        return packageInfo(activity).versionName;
    }

    public static int getAppVersionCode(Activity activity) {
        return packageInfo(activity).versionCode;
    }

    /** The file path of a picked image, given as a path or a file URI. */
    public static String getPath(String uri) {
        return uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
    }

    /** True when the first date (yyyy-MM-dd, optionally with a time) is before the second. */
    public static boolean compareDate(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        return a != null && b != null ? a.before(b) : first.compareTo(second) < 0;
    }

    private static Date parse(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Deletes the files under the folder, keeping the folder. */
    public static void deleteAllFiles(String path) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteAllFiles(file.getPath());
            }
            file.delete();
        }
    }
}
