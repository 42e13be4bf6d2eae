package com.drabetro.client.player;

import android.content.Context;
import android.view.View;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The controller's gesture feedback; no gesture is handled, so it stays hidden.
 */
public class GestureView extends View implements IControlComponent {
    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
