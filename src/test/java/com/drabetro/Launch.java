/*
 * Seeds the app's preferences and an intent from system properties, builds the activity with
 * Robolectric against the server started from the data file, and pumps the main looper for a fixed
 * wall-clock time so background answers get delivered. It then dumps the visible texts and the
 * latest toast and tears everything down.
 */
package com.drabetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of the README's start: runs the API stand-in, starts one activity the way
 * `am start` would (-Dactivity, int extras as -Dextra.NAME, saved preferences as -Dpref.NAME),
 * lets it run for -Dseconds and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The device's clock is China's, as the API's times are.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Android code may format through ICU, so its default zone is set as well as java.util's.
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
        ApiStubServer server = TestApi.start(System.getProperty("data", "stubs/com/drabetro/stub/api-data.json"));
        Context context = RuntimeEnvironment.getApplication();
        // The same file SharedPreferencesHelper reads, so the activity sees these values as saved
        // settings.
        SharedPreferences.Editor preferences = context.getSharedPreferences(SharedPreferencesHelper.FILE_NAME, 0).edit();
        Intent intent = new Intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("pref.")) {
                preferences.putString(name.substring(5), System.getProperty(name));
            } else if (name.startsWith("extra.")) {
                // Extras are always ints; a value that is not a number throws
                // NumberFormatException and stops the run.
                intent.putExtra(name.substring(6), Integer.parseInt(System.getProperty(name)));
            }
        }
        // commit writes synchronously, so the values are stored before the activity's onCreate
        // reads them.
        preferences.commit();
        Class<?> activityClass = Class.forName(System.getProperty("activity", "com.drabetro.client.ui.main.MainActivity"));
        intent.setClass(context, activityClass);
        // setup drives the activity through create, start and resume until it is visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        // -Dseconds defaults to 5, e.g. 5 gives an end 5000 ms from now.
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "5"));
        while (System.currentTimeMillis() < end) {
            // Runs what worker threads posted to the main looper, such as CloudBlobRequest's
            // callbacks; the sleep gives those real threads time to finish.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // The activity is destroyed before the server stops, so no request is still waiting on it.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Walks the view tree depth first, printing a TextView's text or, if it has none, its hint.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning here also skips every child, so nothing inside a hidden or gone group is
            // printed.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("hint: " + ((TextView) view).getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
