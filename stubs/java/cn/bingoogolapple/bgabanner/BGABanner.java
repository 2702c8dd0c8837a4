/*
 * Stand-in for BGABanner, which no registry serves: a guide pager showing local images one page
 * each. The enter view (found by id in the same window) is shown on the last page only, the skip
 * view on the others; a click on either calls the GuideDelegate.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one ImageView per given drawable in a ViewPager. Once a GuideDelegate is set, it finds the
 * enter and skip views by id from the root view and routes their clicks to the delegate. On each
 * page change it toggles them so that enter shows only on the last page. Unlike the BGABanner
 * library, this stub draws no indicator points and never auto-plays or loops; it covers only the
 * local-image guide use.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private int enterId;
    private int skipId;
    private GuideDelegate guideDelegate;
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        enterId = enterResId;
        skipId = skipResId;
        guideDelegate = delegate;
        bindGuideViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindGuideViews();
    }

    private void bindGuideViews() {
        if (guideDelegate == null) {
            return;
        }
        View root = getRootView();
        OnClickListener click = v -> guideDelegate.onClickEnterOrSkip();
        enterView = enterId == 0 ? null : root.findViewById(enterId);
        skipView = skipId == 0 ? null : root.findViewById(skipId);
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateGuideViews();
    }

    private void updateGuideViews() {
        boolean last = pager.getCurrentItem() >= pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    /** One page per drawable, decoded within the given size bounds. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = localImageSize.sampleSize(options.outWidth, options.outHeight);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resId);
            }
            pages.add(image);
        }
        pager.getAdapter().notifyDataSetChanged();
        updateGuideViews();
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
