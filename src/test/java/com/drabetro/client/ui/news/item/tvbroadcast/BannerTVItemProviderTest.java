package com.drabetro.client.ui.news.item.tvbroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.TestApi;
import com.drabetro.client.R;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ProgramListEntity;
import com.drabetro.client.data.model.TVChannelProgramEntity;
import com.drabetro.client.ui.card.floatvideo.FloatingWindowService;
import com.drabetro.common.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class BannerTVItemProviderTest extends CardTestBase {

    /**
     * A null autoplay leaves the preference unset; otherwise it is written before start() launches
     * the activity, so it is in place when the activity first comes up.
     */
    private void start(String autoplay, JSONObject... channels) throws Exception {
        if (autoplay != null) {
            setAutoplay(autoplay);
        }
        start(37, channels);
    }

    /**
     * Stored under detail_autoplay_setting in the FILE_NAME file; the tests use WIFI_AND_NET and
     * ONLY_WIFI, and commit() finishes the write before returning.
     */
    private void setAutoplay(String kind) {
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesHelper.FILE_NAME, 0).edit()
                .putString("detail_autoplay_setting", kind).commit();
    }

    /**
     * The chip's status text, which the tests expect to read 播放中 while playing and 已暂停 while
     * paused.
     */
    private String playText(int position) {
        return ((TextView) chips().getChildAt(position).findViewById(R.id.playText)).getText().toString();
    }

    @Test
    public void cardShowsChannelsSwitchesChoosesProgramsAndPausesForCopyright() throws Exception {
        start("WIFI_AND_NET", channel("tv1"), withCopyright(channel("tv2")), withPrograms(channel("tv3")));
        TextView name = activity.findViewById(R.id.channelNameView);
        assertEquals("频道tv1", name.getText().toString());
        assertEquals(3, chips().getChildCount());
        assertEquals(View.VISIBLE, chips().getChildAt(0).findViewById(R.id.bigView).getVisibility());
        assertEquals(View.VISIBLE, chips().getChildAt(2).findViewById(R.id.avatarView).getVisibility());
        TestApi.waitUntil(() -> player(0).isPlaying() && "播放中".equals(playText(0)));
        assertEquals(live("tv1"), player(0).getUrl());
        // Back on the screen, the poll asks about tv1, not about tv2, whose page is bound after it.
        controller.pause().resume();
        // Gives the resumed poll's answer time to arrive before the looper is drained; tv1 must
        // keep playing.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(player(0).isPlaying());

        // Kept so its state can be checked once page(0) is no longer the page on screen.
        VideoView first = player(0);
        chips().getChildAt(2).performClick();
        assertEquals("频道tv3", name.getText().toString());
        assertEquals(View.VISIBLE, page(2).getVisibility());
        TestApi.waitUntil(() -> player(2).isPlaying());
        assertEquals(live("tv3"), player(2).getUrl());
        assertEquals(VideoView.STATE_IDLE, first.getCurrentPlayState());

        View programView = activity.findViewById(R.id.programView);
        // Program choice on tv3 moves the player to the replay URL and back to live, each time
        // waiting for playback to start again.
        choose(programView, "回看");
        assertEquals(replay("tv3"), player(2).getUrl());
        TestApi.waitUntil(() -> player(2).isPlaying());
        choose(programView, "直播");
        assertEquals(live("tv3"), player(2).getUrl());
        TestApi.waitUntil(() -> player(2).isPlaying());

        chips().getChildAt(1).performClick();
        View tip = page(1).findViewById(R.id.copyright_tip);
        TestApi.waitUntil(() -> tip.getVisibility() == View.VISIBLE && "已暂停".equals(playText(1)));
        assertEquals(TIPS, ((TextView) tip.findViewById(R.id.tv_copyright_tip)).getText().toString());
        assertFalse(player(1).isPlaying());

        // 全屏后返回键退出全屏，不退出页面
        page(1).findViewById(R.id.fullscreen).performClick();
        assertTrue(player(1).isFullScreen());
        activity.onBackPressed();
        assertFalse(player(1).isFullScreen());
        assertFalse(activity.isFinishing());
        // tv1's page, made anew on the way back, plays in the player on screen.
        chips().getChildAt(0).performClick();
        TestApi.waitUntil(() -> player(0).isPlaying());
    }

    @Test
    public void autoplayFollowsTheSettingAndWifi() throws Exception {
        // With no autoplay preference saved, the first channel stays idle and its chip reads 已暂停.
        start(null, channel("tv1"));
        ShadowLooper.idleMainLooper();
        assertEquals(VideoView.STATE_IDLE, player(0).getCurrentPlayState());
        assertEquals("已暂停", playText(0));

        setAutoplay("ONLY_WIFI");
        // ONLY_WIFI on a cellular transport keeps the player idle across pause and resume;
        // switching the transport to Wi-Fi and resuming again starts playback.
        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(VideoView.STATE_IDLE, player(0).getCurrentPlayState());

        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        controller.pause().resume();
        TestApi.waitUntil(() -> player(0).isPlaying());
    }

    @Test
    public void pausedScreenStaysPausedThroughTheCopyrightPoll() throws Exception {
        setAutoplay("WIFI_AND_NET");
        startItems(item(37, channel("tv1")), item(36, channel("fm1")));
        // Half a second past ten seconds from now, so the sleep below outlasts the first poll
        // after binding.
        long polled = System.currentTimeMillis() + 10500;
        // The broadcast card is the second child of listView, and its player is found under that
        // card.
        VideoView broadcast = ((LinearLayout) activity.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.videoView);
        TestApi.waitUntil(() -> player(0).isPlaying() && broadcast.isPlaying());
        controller.pause();
        // The cards poll every 10 s from binding; answers queue on the main looper meanwhile.
        Thread.sleep(polled - System.currentTimeMillis());
        ShadowLooper.idleMainLooper();
        // While the screen is paused, neither card's poll answer may restart its player; resuming
        // restarts both.
        assertFalse(player(0).isPlaying() || broadcast.isPlaying());
        controller.resume();
        TestApi.waitUntil(() -> player(0).isPlaying() && broadcast.isPlaying());
    }

    /**
     * Replaces the active network's capabilities with a new set that holds only the given
     * transport.
     */
    private void setNetwork(int transport) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void itemWithoutChannelsLeavesTheCardHidden() throws Exception {
        // A type 37 item with an empty channels array, for which the TV card must stay hidden.
        start(37);
        assertEquals(View.GONE, activity.findViewById(R.id.llTVContent).getVisibility());
    }

    @Test
    public void floatingWindowNeedsOverlayPermission() throws Exception {
        start("WIFI_AND_NET", channel("tv1"));
        // Recorded before playback starts, so the sleep below ends just past the first poll.
        long polled = System.currentTimeMillis() + 10500;
        TestApi.waitUntil(() -> player(0).isPlaying());
        View button = page(0).findViewById(R.id.out_window);
        // Without overlay permission the button toasts, opens the overlay settings screen and
        // starts no service.
        ShadowSettings.setCanDrawOverlays(false);
        button.performClick();
        assertEquals("当前未授权悬浮窗权限，请授权", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        button.performClick();
        // With permission the button starts FloatingWindowService, passing the live URL both as
        // url and inside the serialized NewsItemEntity payload.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), service.getComponent().getClassName());
        assertEquals(live("tv1"), service.getStringExtra("url"));
        assertEquals(live("tv1"), ((NewsItemEntity) service.getSerializableExtra("entity")).payload.url);
        // The inline player, paused for the floating window, stays paused through the next poll.
        Thread.sleep(polled - System.currentTimeMillis());
        ShadowLooper.idleMainLooper();
        assertEquals(VideoView.STATE_PAUSED, player(0).getCurrentPlayState());
    }

    @Test
    public void programGuideMarksTheChoiceRefusesComingOnesAndSaysWhenEmptyOrFailing() throws Exception {
        // tv1 has the guide programs and tv2 has none; tv2 is used for the empty and failing guide
        // cases.
        start("WIFI_AND_NET", withPrograms(channel("tv1")), channel("tv2"));
        View programView = activity.findViewById(R.id.programView);
        Dialog dialog = open(programView, "预告");
        // Before any choice, the on-air row is the one marked red.
        assertEquals(Color.RED, row(dialog, "直播").getCurrentTextColor());
        // A coming program cannot be chosen: the dialog stays open and the live URL is kept.
        row(dialog, "预告").performClick();
        assertTrue(dialog.isShowing());
        assertEquals(live("tv1"), player(0).getUrl());
        // Choosing an ended program closes the dialog, and reopening marks that row red instead.
        row(dialog, "回看").performClick();
        assertFalse(dialog.isShowing());
        dialog = open(programView, "回看");
        assertEquals(Color.RED, row(dialog, "回看").getCurrentTextColor());
        dialog.dismiss();

        chips().getChildAt(1).performClick();
        open(programView, "暂无节目").dismiss();
        // Requests now go to loopback port 1, where the test expects the guide request to fail and
        // the dialog to show 网络请求失败.
        APPConfig.LOCAL_DOMAIN = "http://127.0.0.1:1";
        open(programView, "网络请求失败");
    }

    @Test
    public void copyrightPeriodExcludesItsEnds() {
        TVChannelProgramEntity period = new TVChannelProgramEntity();
        period.startAt = "2026-12-17T12:00:00+08:00";
        period.endAt = "2026-12-17T13:00:00+08:00";
        LocalDateTime start = LocalDateTime.of(2026, 12, 17, 12, 0);
        assertFalse(period.isTimeInCopyrightPeriod(start));
        assertTrue(period.isTimeInCopyrightPeriod(start.plusSeconds(1)));
        assertTrue(period.isTimeInCopyrightPeriod(start.plusHours(1).minusSeconds(1)));
        assertFalse(period.isTimeInCopyrightPeriod(start.plusHours(1)));
    }

    @Test
    public void programListParsingToleratesMissingParts() {
        ProgramListEntity empty = ProgramListEntity.createProgramListEntityFromJson(new JSONObject());
        assertEquals(0, empty.count);
        assertTrue(empty.data.isEmpty());
        ProgramListEntity none = ProgramListEntity.createProgramListEntityFromJson(null);
        assertEquals(0, none.count);
        assertNull(none.data);
    }
}
