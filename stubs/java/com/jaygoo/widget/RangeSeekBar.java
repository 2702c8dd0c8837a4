/*
 * Stand-in for Jay-Goo's RangeSeekBar, which no registry serves: a single-thumb seek bar over a
 * float range. Dragging the thumb, or setProgress, reports the value as leftValue (rightValue is
 * the top of the range).
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min = 0;
    private float max = 100;
    private float value = 0;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Only View's own attributes are read here; the public RangeSeekBar also takes its mode, range
     * and colors from rsb_ XML attributes, which this stub ignores, so the range stays 0 to 100
     * until setRange is called.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setValue(value, false);
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValue(float newValue, boolean fromUser) {
        value = Math.max(min, Math.min(max, newValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, max, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + radius;
    }

    private float trackLength() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - trackStart());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = trackStart() + (max > min ? (value - min) / (max - min) : 0) * trackLength();
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.parseColor("#D7D7D7"));
        canvas.drawLine(trackStart(), cy, trackStart() + trackLength(), cy, paint);
        paint.setColor(Color.parseColor("#4BD962"));
        canvas.drawLine(trackStart(), cy, x, cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius, paint);
        paint.setColor(Color.parseColor("#4BD962"));
        canvas.drawCircle(x, cy, radius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                setValue(min + (event.getX() - trackStart()) / trackLength() * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }
}
