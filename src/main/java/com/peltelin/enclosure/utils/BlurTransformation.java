/*
 * Glide transformation that blurs a bitmap. It shrinks the image by the sampling factor, then runs
 * three rounds of horizontal and vertical box blur over an int pixel array, and returns the small
 * blurred bitmap. equals, hashCode and updateDiskCacheKey let Glide's caches treat instances with
 * the same radius and sampling as the same transformation.
 */
package com.peltelin.enclosure.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊效果（先按 sampling 缩小，再做三次盒式模糊）
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.peltelin.enclosure.utils.BlurTransformation";
    private final int radius;
    private final int sampling;

    /**
     * @param radius   模糊半径（px，缩小后的图上）
     * @param sampling 缩小倍数
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling value below 1 is raised to 1, so the divisions in transform never divide by
        // zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Keeps at least one pixel in each direction; for example, a 1000×800 image with sampling
        // 4 becomes 250×200.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        // The copy gives a mutable ARGB_8888 bitmap, which setPixels needs, and stores each pixel
        // as one packed int with alpha in the top byte.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Repeating a box blur three times approximates a Gaussian blur. Each round writes into
        // tmp and then back, so pixels holds the result when the loop ends.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, h, w, w, 1);   // 横向：h 行，每行 w 个
            boxBlur(tmp, pixels, w, h, 1, w);   // 纵向：w 列，每列 h 个
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向做盒式模糊：lines 条线，每条 len 个像素，线内步长 step，线间步长 lineStep
     */
    private void boxBlur(int[] src, int[] dst, int lines, int len, int lineStep, int step) {
        // Capping r at len - 1 keeps short lines valid; for a one-pixel line r is 0 and div is 1,
        // so the pixel is copied unchanged.
        int r = Math.min(radius, len - 1);
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            // Builds the starting window sum for position 0; indices below 0 are clamped, so the
            // edge pixel is counted r + 1 times.
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                // The unsigned shift keeps alpha non-negative; a signed shift would make any alpha
                // above 127 negative.
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is at most 255 × div, so the integer average fits in a byte;
                // for example, r = 2 over 10, 20, 30, 40, 50 gives 150 / 5 = 30.
                dst[base + i * step] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                // Slides the window one step: pixel i + r + 1 enters and pixel i - r leaves,
                // giving the sum for position i + 1 without rescanning.
                int in = src[base + clamp(i + r + 1, len) * step];
                int out = src[base + clamp(i - r, len) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal instances give equal hashes, as equals requires; for example, radius 25 with
        // sampling 3 adds 25030 to the ID hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
