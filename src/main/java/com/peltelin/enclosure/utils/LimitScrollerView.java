package com.peltelin.enclosure.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 纵向自动滚动的通知栏：每隔 3 秒由下往上换到下一条，点击回调当前这条的数据
 */
public class LimitScrollerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    private MyLimitScrollAdapter adapter;
    private OnItemClickListener listener;
    private int index;
    private View shown, spare;
    private boolean scrolling;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCurrent();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            scrollNext();
            postDelayed(this, INTERVAL);
        }
    };

    public LimitScrollerView(Context context) {
        this(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && adapter != null && index < adapter.getCount()) {
                listener.onItemClick(adapter.getItem(index));
            }
        });
    }

    public void setDataAdapter(MyLimitScrollAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        index = 0;
        showCurrent();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** 开始轮播（少于两条时只显示不滚动） */
    public void startScroll() {
        scrolling = true;
        removeCallbacks(tick);
        postDelayed(tick, INTERVAL);
    }

    private void showCurrent() {
        removeAllViews();
        shown = spare = null;
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        index %= count;
        shown = adapter.getView(index, null, this);
        addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void scrollNext() {
        if (adapter == null || adapter.getCount() < 2 || shown == null) {
            return;
        }
        index = (index + 1) % adapter.getCount();
        View next = adapter.getView(index, spare, this);
        if (next.getParent() == null) {
            addView(next, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int h = getHeight();
        next.setTranslationY(h);
        next.animate().translationY(0).setDuration(DURATION).start();
        shown.animate().translationY(-h).setDuration(DURATION).start();
        spare = shown;
        shown = next;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(tick);
            postDelayed(tick, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
