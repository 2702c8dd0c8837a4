/*
 * Stand-in for yanzhenjie's Album, which no registry serves: one chosen media file.
 */
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
