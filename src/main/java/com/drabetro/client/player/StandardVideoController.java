package com.drabetro.client.player;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The players' controller.
 */
public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * The player does not follow the device's turning; full screen comes only from the control
     * view's button.
     */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    /**
     * No gesture seeks here, so the setting changes nothing.
     */
    public void setCanChangePosition(boolean canChangePosition) {
    }
}
