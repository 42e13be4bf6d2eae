// Stand-in for the DKPlayer library's IControlComponent: a view the controller lays over the
// player. Decodes nothing.
package xyz.doikki.videoplayer.controller;

import android.view.View;

import xyz.doikki.videoplayer.player.BaseVideoView;

public interface IControlComponent {
    /**
     * Gives the component the player it controls (start, pause, full screen).
     */
    default void attach(BaseVideoView player) {
    }

    View getView();

    default void onPlayStateChanged(int playState) {
    }
}
