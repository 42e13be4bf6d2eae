/*
 * A title bar that inflates its layout into itself, keeps the title TextView and lets callers
 * change the centred text.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.client.R;

/**
 * The title bar: the back button title_left and a centred title.
 */
public class TitleView extends RelativeLayout {
    private final TextView titleText;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the layout's views as children, so findViewById below can
        // find title_text.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        titleText = findViewById(R.id.title_text);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
