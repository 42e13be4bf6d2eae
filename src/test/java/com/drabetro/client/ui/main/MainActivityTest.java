/*
 * Starts MainActivity against the stub server loaded with the bundled api-data.json. It then
 * checks that both the TV card and the broadcast card become visible with the sample channel
 * names. The wait is on llBroadcastContent existing at all, because the cards appear only after
 * the content answer arrives.
 */
package com.drabetro.client.ui.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.drabetro.TestApi;
import com.drabetro.client.R;
import com.drabetro.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheSampleTVAndBroadcastCards() throws Exception {
        ApiStubServer server = TestApi.start("stubs/com/drabetro/stub/api-data.json");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // findViewById returns null until the broadcast card has been added, so this polls the
        // looper rather than asserting right away.
        TestApi.waitUntil(() -> activity.findViewById(R.id.llBroadcastContent) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTVContent).getVisibility());
        assertEquals("综合频道", ((TextView) activity.findViewById(R.id.channelNameView)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBroadcastContent).getVisibility());
        assertEquals("新闻广播", ((TextView) activity.findViewById(R.id.nameView)).getText().toString());
        controller.pause().stop().destroy();
        server.stop();
    }
}
