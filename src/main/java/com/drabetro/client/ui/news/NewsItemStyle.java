package com.drabetro.client.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;

public class NewsItemStyle {
    /**
     * For an item with blackTheme, gives the card a dark background and its texts a light colour.
     * Other items keep their look.
     */
    public static void setNewsItemCardBlackTheme(Context context, View view, NewsItemEntity item) {
        if (!item.blackTheme) return;
        ViewUtils.setBackground(context, view, 0, android.R.color.black, android.R.color.black, context.getResources().getDimensionPixelSize(R.dimen.qb_px_10));
        setTextLight(view);
    }

    private static void setTextLight(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextLight(group.getChildAt(i));
            }
        }
    }
}
