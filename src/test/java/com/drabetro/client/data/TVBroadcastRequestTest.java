package com.drabetro.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.drabetro.TestApi;
import com.drabetro.client.data.model.ProgramListEntity;
import com.drabetro.client.data.model.TVChannelProgramEntity;
import com.drabetro.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TVBroadcastRequestTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled by the request callbacks and drained by result(), so a leftover answer would be taken
     * by the next result() call.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Taken in Asia/Shanghai so the date matches the +08:00 offset in the expected start and end
     * times.
     */
    private final LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
    private ApiStubServer server;
    private TVBroadcastRequest request;

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder removes the file after each test; the text block is the server's whole
        // dataset: no accounts and one type 37 content holding channel tv1 with rid r1.
        File data = folder.newFile("api-data.json");
        Files.writeString(data.toPath(), """
                {"task_tip": "观看直播任务完成 +5 积分", "accounts": [], "contents": [{"id": "c1", "type": 37, "channels": [
                  {"id": "tv1", "rid": "r1", "programs": [
                    {"alias": "早间新闻", "start": "06:00", "end": "08:00"},
                    {"alias": "午间剧场", "start": "12:00", "end": "13:00", "copyright": true},
                    {"alias": "晚间新闻", "start": "19:00", "end": "20:00", "record_open": true, "media_url": "http://127.0.0.1:1/tv1.mp4"}],
                   "copyright": [{"start": "12:00", "end": "13:00", "tips": "该时段节目暂无版权"}]}]}]}
                """);
        // TestApi.start binds a free port and sets APPConfig.LOCAL_DOMAIN, so requests made after
        // this go to this server.
        server = TestApi.start(data.getPath());
        request = TVBroadcastRequest.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String result() throws InterruptedException {
        TestApi.waitUntil(() -> !results.isEmpty());
        return results.remove(0);
    }

    private static String day(LocalDate date) {
        return date.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void programPageCarriesCountProgramsAndTaskTip() throws Exception {
        LocalDate yesterday = today.minusDays(1);
        // Page 2 with page size 2 over three programs leaves only the third, 晚间新闻, so data has one
        // entry while count stays 3, the total rather than the page length.
        request.getProgramList("tv1", day(yesterday), 2, 2, "r1", results::add);

        ProgramListEntity page = ProgramListEntity.createProgramListEntityFromJson(JSON.parseObject(result()));
        assertEquals(3, page.count);
        assertEquals(1, page.data.size());
        TVChannelProgramEntity program = page.data.get(0);
        assertEquals("晚间新闻", program.alias);
        // Times stored as HH:mm in the data come back as ISO date-times on the asked day with the
        // +08:00 offset.
        assertEquals(yesterday + "T19:00:00+08:00", program.startAt);
        assertEquals(yesterday + "T20:00:00+08:00", program.endAt);
        assertEquals(0, program.state);
        assertEquals(true, program.recordOpen);
        assertEquals("http://127.0.0.1:1/tv1.mp4", program.mediaUrl);
        // The data's task_tip is toasted when the request succeeds; the failure test checks that
        // no toast appears.
        assertEquals("观看直播任务完成 +5 积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyrightPeriodsAreOnTheAskedDate() throws Exception {
        request.getCopyrightProgramList("tv1", day(today), "r1", results::add);

        ProgramListEntity periods = ProgramListEntity.createProgramListEntityFromJson(JSON.parseObject(result()));
        assertEquals(1, periods.count);
        assertEquals(today + "T12:00:00+08:00", periods.data.get(0).startAt);
        assertEquals(today + "T13:00:00+08:00", periods.data.get(0).endAt);
        assertEquals("该时段节目暂无版权", periods.data.get(0).tips);
    }

    @Test
    public void failuresReachOnResultAsTextWithoutTaskTip() throws Exception {
        // tv9 is not in the data, so the server's error message reaches onResult as the text
        // itself rather than as JSON, and no task tip is toasted.
        request.getProgramList("tv9", day(today), 1, 10, "r9", results::add);
        assertEquals("频道不存在", result());
        assertNull(ShadowToast.getLatestToast());

        // With the server stopped the connection fails, and the callback gets the generic
        // network-failure text instead of an exception.
        server.stop();
        request.getCopyrightProgramList("tv1", day(today), "r1", results::add);
        assertEquals("网络请求失败，请稍后重试", result());
    }
}
