// Stand-in for XBanner: one page per model, made from a layout; the shown page changes by code only (no swiping).
package com.stx.xhb.androidx;

import android.content.Context;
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
    private ViewPager.OnPageChangeListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds one page: called for every page by loadImage.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public void setBannerData(int layoutRes, List<?> models) {
        this.models = models;
        viewPager.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            View page = LayoutInflater.from(getContext()).inflate(layoutRes, viewPager, false);
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            viewPager.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            adapter.loadBanner(this, models.get(i), viewPager.getChildAt(i), i);
        }
    }

    public void setBannerCurrentItem(int position) {
        setBannerCurrentItem(position, false);
    }

    public void setBannerCurrentItem(int position, boolean smooth) {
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
