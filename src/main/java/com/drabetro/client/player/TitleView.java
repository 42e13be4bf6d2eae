/*
 * Shows the channel's name as white, padded text over the player, returning itself as the control
 * view.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The channel's name over the top of the player.
 */
public class TitleView extends TextView implements IControlComponent {
    public TitleView(Context context) {
        super(context);
        // Converts 10 dp to pixels: at a density of 3.0 the padding is 30 px, and a fractional
        // result is cut toward zero.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
    }

    public void setTitle(String title) {
        setText(title);
    }

    @Override
    public View getView() {
        return this;
    }
}
