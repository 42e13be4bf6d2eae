// Stand-in for the DKPlayer library's VideoViewManager: the players register by tag; nothing here
// looks them up again. Decodes nothing.
package xyz.doikki.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager sInstance = new VideoViewManager();

    public static VideoViewManager instance() {
        return sInstance;
    }

    public void add(VideoView videoView, String tag) {
    }
}
