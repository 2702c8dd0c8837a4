package com.peltelin.enclosure.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载到 ImageView
 */
public class ImageUtils {

    public static void setImageBitmap(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
