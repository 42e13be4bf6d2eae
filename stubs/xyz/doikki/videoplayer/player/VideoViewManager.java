// Stand-in for the DKPlayer library's VideoViewManager: keeps the players by tag. Decodes nothing.
package xyz.doikki.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager sInstance = new VideoViewManager();
    private final Map<String, VideoView> mVideoViews = new HashMap<>();

    public static VideoViewManager instance() {
        return sInstance;
    }

    public void add(VideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }
}
