package com.drabetro.client.player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The players' controller. When position changes are allowed, a finger sliding sideways across
 * the player shows the gesture feedback until it is lifted.
 */
public class StandardVideoController extends BaseVideoController {
    private final int mTouchSlop;
    private boolean mCanChangePosition;
    private float mDownX;

    public StandardVideoController(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The player does not follow the device's turning; full screen comes only from the control
     * view's button.
     */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mCanChangePosition) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownX = event.getX();
            } else if (action == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                showGesture(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                showGesture(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void showGesture(boolean show) {
        for (IControlComponent component : mControlComponents) {
            if (component instanceof GestureView) {
                component.getView().setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
