// Stand-in for the DKPlayer library's BaseVideoController: a layer over the player holding the
// control components, each told of the player and of every play state. Decodes nothing.
package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class BaseVideoController extends FrameLayout {
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mControlComponents.add(component);
            addView(component.getView());
        }
    }

    /**
     * Called by the player this controller is set on.
     */
    public void setMediaPlayer(BaseVideoView player) {
        for (IControlComponent component : mControlComponents) {
            component.attach(player);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
