// Stand-in for XBanner: one page per model, made from a layout; the shown page changes by code only (no swiping).
// Like ViewPager, it binds pages after the caller's code and keeps only the shown page and one on each side:
// a page further away is destroyed, and made and bound anew when it comes back in reach.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.List;

public class XBanner extends FrameLayout {
    private final ViewPager viewPager;
    private List<?> models;
    private int layoutRes;
    private boolean[] bound;
    private int current;
    private XBannerAdapter adapter;
    private ViewPager.OnPageChangeListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds one page: called by loadImage's adapter for every page made.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public void setBannerData(int layoutRes, List<?> models) {
        this.models = models;
        this.layoutRes = layoutRes;
        bound = new boolean[models.size()];
        current = 0;
        viewPager.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            addPage(i, i == 0);
        }
    }

    private void addPage(int index, boolean shown) {
        View page = LayoutInflater.from(getContext()).inflate(layoutRes, viewPager, false);
        page.setVisibility(shown ? VISIBLE : GONE);
        viewPager.addView(page, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pages are bound once the caller's code has run, as ViewPager binds them when first
     * measured, before what the caller posts.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        new Handler(Looper.getMainLooper()).post(() -> populate(current));
    }

    private void populate(int position) {
        for (int i = 0; i < models.size(); i++) {
            if (Math.abs(i - position) > 1) {
                if (bound[i]) {
                    bound[i] = false;
                    viewPager.removeViewAt(i);
                    addPage(i, false);
                }
            } else if (!bound[i]) {
                bound[i] = true;
                adapter.loadBanner(this, models.get(i), viewPager.getChildAt(i), i);
            }
        }
    }

    public void setBannerCurrentItem(int position) {
        setBannerCurrentItem(position, false);
    }

    /**
     * As ViewPager does, the pages in reach are made before the listener hears of the new page.
     */
    public void setBannerCurrentItem(int position, boolean smooth) {
        current = position;
        populate(position);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            viewPager.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Pages change without animation here, so no transformer is used.
     */
    public void setPageTransformer(Transformer transformer) {
    }
}
