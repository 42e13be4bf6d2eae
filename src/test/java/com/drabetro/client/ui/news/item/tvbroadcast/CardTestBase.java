package com.drabetro.client.ui.news.item.tvbroadcast;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.TestApi;
import com.drabetro.client.R;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.stub.ApiStubServer;
import com.stx.xhb.androidx.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.TimeZone;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Starts MainActivity on the stand-in with one channel card whose programs and copyright periods
 * lie around the Asia/Shanghai clock, and finds the card's parts.
 */
abstract class CardTestBase {
    /**
     * The tips text put into every withCopyright period and compared against the tip shown on the
     * page.
     */
    static final String TIPS = "该时段暂无版权";
    /**
     * Read when the class initialises, before setUpClock changes the default, so tearDownCard can
     * put it back.
     */
    private static final String ZONE = TimeZone.getDefault().getID();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by startItems; it stays null in tests that start no activity, which tearDownCard checks.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    LocalTime now;
    private ApiStubServer server;

    /**
     * The device's zone is Shanghai's, as in China. Near midnight it waits, so that an ended, an
     * on-air and a coming program all fit into today.
     */
    @Before
    public void setUpClock() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // ICU has its own default zone, which is set as well so both time APIs agree.
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
        now = LocalTime.now(ZoneId.of("Asia/Shanghai")).withNano(0);
        // Waits while now is before 00:01 or after 23:56, so that now minus a minute stays after
        // midnight and now plus three minutes stays before 23:59:59; at 23:58 the coming program
        // would start at 00:01 and wrap.
        while (now.isBefore(LocalTime.of(0, 1)) || now.isAfter(LocalTime.of(23, 56))) {
            Thread.sleep(1000);
            now = LocalTime.now(ZoneId.of("Asia/Shanghai")).withNano(0);
        }
    }

    /**
     * Ends the activity (and so the cards' polling), the stand-in and the zone change.
     */
    @After
    public void tearDownCard() {
        // A null controller means no start call was made (as in the plain entity checks), so no
        // server was started either.
        if (controller != null) {
            controller.pause().stop().destroy();
            server.stop();
        }
        TimeZone.setDefault(TimeZone.getTimeZone(ZONE));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(ZONE));
    }

    void start(int type, JSONObject... channels) throws Exception {
        startItems(item(type, channels));
    }

    /**
     * The item id is c plus the type, so items of different types get distinct ids; the cast makes
     * Arrays.asList return a List<Object>, the type the JSONArray constructor takes.
     */
    static JSONObject item(int type, JSONObject... channels) {
        return new JSONObject().fluentPut("id", "c" + type).fluentPut("title", "频道").fluentPut("type", type)
                .fluentPut("channels", new JSONArray(Arrays.asList((Object[]) channels)));
    }

    void startItems(JSONObject... items) throws Exception {
        Path file = folder.getRoot().toPath().resolve("api-data.json");
        // Each dataset has an empty accounts array next to contents.
        Files.writeString(file, new JSONObject().fluentPut("contents", new JSONArray(Arrays.asList((Object[]) items)))
                .fluentPut("accounts", new JSONArray()).toJSONString());
        // Started before the activity is built, so the activity's first requests go to this
        // server.
        server = TestApi.start(file.toString());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        LinearLayout list = activity.findViewById(R.id.listView);
        // listView holding one child per item marks the content as loaded; the wait fails after 10
        // s if the count never matches.
        TestApi.waitUntil(() -> list.getChildCount() == items.length);
    }

    LinearLayout chips() {
        return activity.findViewById(R.id.channelListView);
    }

    View page(int position) {
        // Taken by child index in the ViewPager, so after switching away and back this can return
        // a different view than one taken earlier.
        return ((XBanner) activity.findViewById(R.id.xBannerView)).getViewPager().getChildAt(position);
    }

    VideoView player(int position) {
        return page(position).findViewById(R.id.videoView);
    }

    static JSONObject channel(String id) {
        return new JSONObject().fluentPut("id", id).fluentPut("rid", "r-" + id).fluentPut("name", "频道" + id)
                .fluentPut("avatar", "http://127.0.0.1:1/a/" + id + ".png").fluentPut("cover", "http://127.0.0.1:1/c/" + id + ".png")
                .fluentPut("play_url", live(id)).fluentPut("programs", new JSONArray()).fluentPut("copyright", new JSONArray());
    }

    static String live(String id) {
        return "http://127.0.0.1:1/live/" + id + ".m3u8";
    }

    static String replay(String id) {
        return "http://127.0.0.1:1/vod/" + id + ".mp4";
    }

    /**
     * 回看 (ended, with a replay), 直播 (on air), 预告 (coming) and 版权 (ended, copyright-marked).
     */
    JSONObject withPrograms(JSONObject channel) {
        // For now at 14:30:00, 回看 and 版权 run 00:00-14:29:50, 直播 runs 14:29:50-14:33 and 预告 runs
        // 14:33-23:59:59.
        channel.getJSONArray("programs").addAll(Arrays.asList(
                span(LocalTime.MIN, now.minusSeconds(10)).fluentPut("alias", "回看")
                        .fluentPut("media_url", replay(channel.getString("id"))).fluentPut("record_open", true),
                span(now.minusSeconds(10), now.plusMinutes(3)).fluentPut("alias", "直播"),
                span(now.plusMinutes(3), LocalTime.of(23, 59, 59)).fluentPut("alias", "预告"),
                span(LocalTime.MIN, now.minusSeconds(10)).fluentPut("alias", "版权").fluentPut("copyright", true)));
        return channel;
    }

    JSONObject withCopyright(JSONObject channel) {
        // One period from a minute ago to three minutes ahead, so it covers the test's run; the
        // channel is changed in place and returned.
        channel.getJSONArray("copyright").add(span(now.minusMinutes(1), now.plusMinutes(3)).fluentPut("tips", TIPS));
        return channel;
    }

    private static JSONObject span(LocalTime start, LocalTime end) {
        // LocalTime.toString drops zero seconds, so values read like 14:30 or 14:29:50, and
        // LocalTime.MIN gives 00:00.
        return new JSONObject().fluentPut("start", start.toString()).fluentPut("end", end.toString());
    }

    static void choose(View opener, String alias) throws InterruptedException {
        // Opens the guide and taps the first view whose text contains alias.
        row(open(opener, alias), alias).performClick();
    }

    /**
     * Opens the program guide with the given view and waits for a row with the given text.
     */
    static Dialog open(View opener, String text) throws InterruptedException {
        opener.performClick();
        // The latest dialog is taken as the guide, and the wait then polls it for the row, because
        // rows can depend on an answer from the server.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApi.waitUntil(() -> row(dialog, text) != null);
        return dialog;
    }

    static TextView row(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // Depth-first search returning the first TextView whose text contains the string, so a
        // partial match such as 网络请求失败 inside a longer message counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition also guards the cast, so a non-group view
        // ends the search at itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
