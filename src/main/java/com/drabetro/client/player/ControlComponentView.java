/*
 * Base for the overlay controls: the player passes itself to attach, the view keeps it for its
 * subclasses' buttons, and getView hands the player this view to lay over its picture.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A control component laid over the player, holding the player it controls.
 */
class ControlComponentView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs, so listeners that use it depend on attach having run first.
     */
    protected BaseVideoView mPlayer;

    ControlComponentView(Context context) {
        super(context);
    }

    @Override
    public void attach(BaseVideoView player) {
        mPlayer = player;
    }

    @Override
    public View getView() {
        return this;
    }
}
