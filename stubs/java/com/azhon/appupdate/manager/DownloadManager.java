/*
 * Stand-in for azhon's AppUpdate (3.x), which no registry serves. download() fetches apkUrl over
 * HTTP (OkHttp) on a background thread into the app's external cache folder (or its cache folder)
 * under apkName, reporting start, progress, done or error to the configuration's listener on the
 * main thread. There is no dialog, notification or install step; icon, version and description
 * are accepted and ignored.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new manager on every call, unlike the library, which hands back one shared
     * instance, so settings made on one object don't reach the next getInstance result.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    /**
     * Starts without checking apkUrl, apkName or the icon, which the library checks first. A null
     * or bad URL fails inside the thread and reaches error() instead.
     */
    public void download() {
        OnDownloadListener set = configuration == null ? null : configuration.getOnDownloadListener();
        final OnDownloadListener listener = set != null ? set : new OnDownloadListenerAdapter() {
        };
        final Handler main = new Handler(Looper.getMainLooper());
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        listener.start();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                final int max = (int) body.contentLength();
                int progress = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        int percent = max > 0 ? (int) (progress * 100L / max) : progress;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int current = progress;
                            main.post(() -> listener.downloading(max, current));
                        }
                    }
                }
                main.post(() -> listener.done(apk));
            } catch (Exception e) {
                apk.delete();
                main.post(() -> listener.error(e));
            }
        }, "app-update").start();
    }
}
