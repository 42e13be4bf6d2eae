// Stand-in for the DKPlayer library's VideoView, the player the layouts hold. Decodes nothing
// (see BaseVideoView).
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends BaseVideoView {
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
