// Stand-in for the DKPlayer library's BaseVideoView. It decodes nothing: it only moves through the
// player states and shows, as its picture, the url it was given.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class BaseVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * No code here ever sets PLAYBACK_COMPLETED, BUFFERING or BUFFERED, so listeners never get
     * them from this stub, unlike DKPlayer, which reports them from its media player.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Told of every screen mode (PLAYER_) and play state (STATE_) change.
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    // 画面和控制器都在这个容器里，全屏时整个容器移到 android.R.id.content
    private final FrameLayout mPlayerContainer;
    private final TextView mPictureView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseVideoController mController;
    private OnStateChangeListener mListener;
    private String mUrl;
    private int mPlayState = STATE_IDLE;
    private boolean mFullScreen;

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        mPictureView = new TextView(context);
        mPictureView.setGravity(Gravity.CENTER);
        mPictureView.setTextColor(Color.WHITE);
        mPlayerContainer.addView(mPictureView);
        addView(mPlayerContainer);
    }

    public void setUrl(String url) {
        mUrl = url;
        mPictureView.setText(url);
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Idle, failed or finished: prepares, then plays on the main looper (an empty url fails).
     * Paused: plays on.
     */
    public void start() {
        if (mPlayState == STATE_IDLE || mPlayState == STATE_ERROR || mPlayState == STATE_PLAYBACK_COMPLETED) {
            if (TextUtils.isEmpty(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARING);
            // The play is only simulated: one main-looper turn later the state goes from PREPARING
            // straight to PLAYING, with no decoder and no prepared step, unlike DKPlayer, which
            // opens a real media player and reports prepared before it plays.
            mHandler.post(() -> {
                // 准备期间被暂停或释放时不再播放
                if (mPlayState == STATE_PREPARING) {
                    setPlayState(STATE_PLAYING);
                }
            });
        } else {
            resume();
        }
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING || mPlayState == STATE_PREPARING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void startFullScreen() {
        if (mFullScreen) return;
        removeView(mPlayerContainer);
        getContentView().addView(mPlayerContainer);
        mFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!mFullScreen) return;
        getContentView().removeView(mPlayerContainer);
        addView(mPlayerContainer);
        mFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * The picture is a text filling the view, so every scale type shows it alike.
     */
    public void setScreenScaleType(int screenScaleType) {
    }

    public void setVideoController(BaseVideoController controller) {
        mController = controller;
        mPlayerContainer.addView(controller);
        controller.setMediaPlayer(this);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    private ViewGroup getContentView() {
        return getRootView().findViewById(android.R.id.content);
    }

    private void setPlayerState(int playerState) {
        if (mListener != null) {
            mListener.onPlayerStateChanged(playerState);
        }
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
        if (mListener != null) {
            mListener.onPlayStateChanged(playState);
        }
    }
}
