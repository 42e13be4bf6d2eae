package com.drabetro.client.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The controller's gesture feedback, shown while a finger slides across the player.
 */
public class GestureView extends TextView implements IControlComponent {
    public GestureView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText(R.string.player_gesture_seek);
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
