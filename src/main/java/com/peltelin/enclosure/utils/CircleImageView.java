/*
 * ImageView that draws its image clipped to the largest circle centred in the view, then an
 * optional ring border on top, reusing one Path and one stroke Paint across draws.
 */
package com.peltelin.enclosure.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片，可加边框
 */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only FIT_CENTER, whether default or set in XML, is changed to CENTER_CROP so the picture
        // fills the circle; other scale types are kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** 边框宽度（px） */
    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        int save = canvas.save();
        // The clip applies only to super.onDraw; restoring to the saved count removes it before
        // the border is drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The default width of 0 draws no border.
        if (borderWidth > 0) {
            // A stroke is centred on its circle, so drawing at r minus half the width keeps it
            // inside the view; for example, r 50 and width 4 give radius 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
