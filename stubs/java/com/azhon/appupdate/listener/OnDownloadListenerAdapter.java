/*
 * Stand-in for azhon's AppUpdate (3.x), which no registry serves: an OnDownloadListener whose
 * callbacks do nothing, for overriding only the ones needed.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter implements OnDownloadListener {
    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void error(Exception e) {
    }
}
