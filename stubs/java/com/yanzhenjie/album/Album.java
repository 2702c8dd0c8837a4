/*
 * Stand-in for yanzhenjie's Album, which no registry serves. The device's Pictures folder stands
 * in for the gallery: start() hands the newest selectCount image files found there to onResult
 * (on the main thread, after start returns). With no image there, nothing is chosen and onResult
 * is not called, as when the user backs out. Camera and column count are accepted and ignored.
 */
package com.yanzhenjie.album;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Album {

    public static ImageChoice image(Context context) {
        return new ImageChoice();
    }

    public static class ImageChoice {
        public ImageMultipleWrapper multipleChoice() {
            return new ImageMultipleWrapper();
        }
    }

    public static class ImageMultipleWrapper {
        private int selectCount = Integer.MAX_VALUE;
        private Action<ArrayList<AlbumFile>> result;

        public ImageMultipleWrapper camera(boolean hasCamera) {
            return this;
        }

        public ImageMultipleWrapper columnCount(int count) {
            return this;
        }

        public ImageMultipleWrapper selectCount(int count) {
            selectCount = count;
            return this;
        }

        public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
            this.result = result;
            return this;
        }

        public void start() {
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
            final ArrayList<AlbumFile> chosen = new ArrayList<>();
            if (files != null) {
                Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (int i = 0; i < files.length && i < selectCount; i++) {
                    chosen.add(new AlbumFile(files[i].getAbsolutePath()));
                }
            }
            if (!chosen.isEmpty() && result != null) {
                new Handler(Looper.getMainLooper()).post(() -> result.onAction(chosen));
            }
        }
    }
}
