/*
 * Stand-in for azhon's AppUpdate (3.x), which no registry serves: download callbacks, on the main
 * thread. downloading gets the total size (-1 if unknown) and the bytes received so far.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
