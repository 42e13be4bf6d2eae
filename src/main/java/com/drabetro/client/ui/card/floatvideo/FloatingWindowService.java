/*
 * Runs the floating player as a started service that adds a small overlay window through the
 * window manager. The first start command inflates and adds the window; every start command, first
 * or later, releases the player and plays the intent's url. The close control removes the window
 * and stops the service, and onDestroy removes it as well; the null check in removeWindow keeps
 * the second removal from running.
 */
package com.drabetro.client.ui.card.floatvideo;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The floating player: a small window over other apps playing the url it is started with, until
 * its close control is tapped.
 */
public class FloatingWindowService extends Service {
    private WindowManager mWindowManager;
    private View mFloatView;
    private VideoView mVideoView;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // mFloatView serves as the flag that the window is shown; removeWindow sets it back to
        // null.
        if (mFloatView == null) {
            showWindow();
        }
        // 小窗已打开时换播新的地址
        mVideoView.release();
        mVideoView.setUrl(intent.getStringExtra("url"));
        mVideoView.start();
        // The system won't restart the service after its process is killed unless a new start
        // arrives.
        return START_NOT_STICKY;
    }

    private void showWindow() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mFloatView = LayoutInflater.from(this).inflate(R.layout.layout_floating_window, null);
        mVideoView = mFloatView.findViewById(R.id.floatVideoView);
        mFloatView.findViewById(R.id.floatCloseView).setOnClickListener(v -> {
            removeWindow();
            stopSelf();
        });
        // Half the screen width at 16:9: on a 1080 px wide screen that is 540 by 303 px, the
        // height cut down from 303.75.
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission that MainActivity.check
        // asks for; FLAG_NOT_FOCUSABLE lets key input go to the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, width * 9 / 16,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        mWindowManager.addView(mFloatView, params);
    }

    private void removeWindow() {
        if (mFloatView != null) {
            mVideoView.release();
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeWindow();
        super.onDestroy();
    }
}
