package com.drabetro.client.ui.news.item.tvbroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.TestApi;
import com.drabetro.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.format.DateTimeFormatter;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class BannerBroadcastItemProviderTest extends CardTestBase {

    private ImageView playIcon(int position) {
        return chips().getChildAt(position).findViewById(R.id.playIcon);
    }

    private String text(int position, int id) {
        return ((TextView) page(position).findViewById(id)).getText().toString();
    }

    /**
     * The chip's icon and which picture the page shows: the still one or the moving one.
     */
    private void assertLook(int position, int icon, boolean moving) {
        // getCreatedFromResId tells which mipmap the drawable was loaded from, so the icon state
        // is checked by resource id rather than by pixels.
        assertEquals(icon, shadowOf(playIcon(position).getDrawable()).getCreatedFromResId());
        assertEquals(moving ? View.GONE : View.VISIBLE, page(position).findViewById(R.id.iv_image).getVisibility());
        assertEquals(moving ? View.VISIBLE : View.GONE, page(position).findViewById(R.id.iv_gif).getVisibility());
    }

    @Test
    public void cardShowsChannelsPlaysTheFirstAndSwitches() throws Exception {
        start(36, channel("fm1"), withCopyright(channel("fm2")), channel("fm3"));
        assertEquals(3, chips().getChildCount());
        assertEquals("频道fm1", text(0, R.id.nameView));
        TestApi.waitUntil(() -> player(0).isPlaying());
        assertEquals(live("fm1"), player(0).getUrl());
        assertLook(0, R.mipmap.banner_broadcast_item_pause, true);
        // Back on the screen, the poll asks about fm1, not about fm2, whose page is bound after it.
        controller.pause().resume();
        // The one-second sleep lets the resumed poll's HTTP answer arrive off the main thread
        // before the looper is drained; fm1 must still play and show no tip afterwards.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(player(0).isPlaying());
        assertEquals(View.GONE, page(0).findViewById(R.id.copyright_tip).getVisibility());

        // Kept because page(0) can be a different view after switching away and back.
        VideoView first = player(0);
        chips().getChildAt(2).performClick();
        assertEquals("频道fm3", text(2, R.id.nameView));
        assertEquals(View.VISIBLE, page(2).getVisibility());
        TestApi.waitUntil(() -> player(2).isPlaying());
        assertEquals(live("fm3"), player(2).getUrl());
        // Switching leaves the previous player idle, not merely paused.
        assertEquals(VideoView.STATE_IDLE, first.getCurrentPlayState());
        assertEquals(View.VISIBLE, chips().getChildAt(2).findViewById(R.id.bigView).getVisibility());
        // fm1's page, made anew on the way back, plays in the player on screen.
        chips().getChildAt(0).performClick();
        TestApi.waitUntil(() -> player(0).isPlaying());
    }

    @Test
    public void playIconPausesAndResumesWithStillAndMovingPicture() throws Exception {
        start(36, channel("fm1"));
        TestApi.waitUntil(() -> player(0).isPlaying());
        // A tap while playing pauses and shows the play icon with the still image; the second tap
        // resumes and restores the pause icon with the moving image.
        playIcon(0).performClick();
        assertEquals(VideoView.STATE_PAUSED, player(0).getCurrentPlayState());
        assertLook(0, R.mipmap.banner_broadcast_item_play, false);
        playIcon(0).performClick();
        assertEquals(VideoView.STATE_PLAYING, player(0).getCurrentPlayState());
        assertLook(0, R.mipmap.banner_broadcast_item_pause, true);
    }

    @Test
    public void copyrightPeriodPausesShowsTheTipAndLocksThePlayIcon() throws Exception {
        // The period runs from a minute ago to three minutes ahead, so it is already active when
        // the card first binds.
        start(36, withCopyright(channel("fm1")));
        View tip = page(0).findViewById(R.id.copyright_tip);
        TestApi.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(TIPS, text(0, R.id.tv_copyright_tip));
        assertLook(0, R.mipmap.banner_broadcast_item_play, false);
        playIcon(0).performClick();
        // Drains the looper so any play request from the tap has run; the player must still not be
        // playing while the period lasts.
        ShadowLooper.idleMainLooper();
        assertFalse(player(0).isPlaying());
    }

    @Test
    public void programChoiceShowsItsLabelsAndLiveClearsThem() throws Exception {
        start(36, withPrograms(channel("fm1")));
        TestApi.waitUntil(() -> player(0).isPlaying());
        // Choosing the ended 回看 program moves the player to its replay URL and fills the name and
        // time labels.
        choose(page(0).findViewById(R.id.programView), "回看");
        assertEquals(replay("fm1"), player(0).getUrl());
        assertEquals("回看", text(0, R.id.programNameView));
        // The time label is start-end in H:mm; with now at 14:30:05 the program spans 00:00 to
        // 14:29:55, shown as 0:00-14:29.
        assertEquals("0:00-" + now.minusSeconds(10).format(DateTimeFormatter.ofPattern("H:mm")), text(0, R.id.programTimeView));
        TestApi.waitUntil(() -> player(0).isPlaying());

        // Choosing the on-air program goes back to the live URL, empties both labels and shows the
        // live mark.
        choose(page(0).findViewById(R.id.program), "直播");
        assertEquals(live("fm1"), player(0).getUrl());
        assertEquals("", text(0, R.id.programNameView));
        assertEquals("", text(0, R.id.programTimeView));
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.live_mark).getVisibility());
        TestApi.waitUntil(() -> player(0).isPlaying());
    }
}
