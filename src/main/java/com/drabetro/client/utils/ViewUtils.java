package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.drabetro.client.R;

public class ViewUtils {
    /**
     * The news card's white background with rounded corners.
     */
    public static void setNewsItemCardStyleBackground(Context context, View view) {
        setBackground(context, view, 0, android.R.color.white, android.R.color.white, context.getResources().getDimensionPixelSize(R.dimen.qb_px_10));
    }

    /**
     * A rectangle filled with fillColor, with a border of strokeWidth px and corners of radius px.
     * Both colours are resource ids.
     */
    public static void setBackground(Context context, View view, int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getColor(fillColor));
        drawable.setStroke(strokeWidth, context.getColor(strokeColor));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
