/*
 * Robolectric tests for the application's background tracking, IMLog's output under tags prefixed
 * "Dalritro===", and BoLoUtils helpers for rounded division, attachment file names and
 * navigation-bar detection. The logged helper reads back only the newest ShadowLog entry for a
 * tag, so each assertion checks the latest line and not the earlier ones.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.utils.BoLoUtils;
import com.dalritro.blap.utils.IMLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppAndLogTest {

    /**
     * Gives "type message" of the last entry for the tag, or null when there is none; an error
     * line reads "6 listed device", since Log.ERROR is 6.
     */
    private static String logged(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.isEmpty() ? null : items.get(items.size() - 1).type + " " + items.get(items.size() - 1).msg;
    }

    @Test
    public void hostStartsTheApplicationWhichTellsWhenItIsInTheBackground() {
        // Robolectric creates the manifest's application and runs its onCreate before the test, so
        // the static instance is that same object.
        assertSame(RuntimeEnvironment.getApplication(), DalriTroApplication.getInstance());
        // No activity has started yet, so the counter is 0.
        assertTrue(DalriTroApplication.getInstance().isRunInBackground());
        // setup drives create, start and resume, taking the counter to 1.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(DalriTroApplication.getInstance().isRunInBackground());
        // Stopping the only activity brings the counter back to 0.
        controller.pause().stop();
        assertTrue(DalriTroApplication.getInstance().isRunInBackground());
    }

    @Test
    public void localLogsGoThroughXLogAndOnlyListedDevicesWriteE() {
        // With no IMEI stored, IMLog.e writes nothing under the prefixed tag.
        IMLog.e("one", "not a listed device");
        assertEquals(null, logged("Dalritro===one"));
        // After this IMEI is saved, the same call is expected to log at ERROR level.
        YouRenPreferences.saveImei(DalriTroApplication.getInstance(), "b03501d2d4dfd922");
        IMLog.e("one", "listed device");
        assertEquals(Log.ERROR + " listed device", logged("Dalritro===one"));

        // Each bugly_ variant writes at its own level under the prefixed tag; every assertion
        // reads the newest entry, so the order of calls matters.
        IMLog.bugly_e("two", "e text");
        assertEquals(Log.ERROR + " e text", logged("Dalritro===two"));
        IMLog.bugly_w("two", "w text");
        assertEquals(Log.WARN + " w text", logged("Dalritro===two"));
        IMLog.bugly_i("two", "i text");
        assertEquals(Log.INFO + " i text", logged("Dalritro===two"));
        IMLog.bugly_d("two", "d text");
        assertEquals(Log.DEBUG + " d text", logged("Dalritro===two"));
        IMLog.bugly_v("two", "v text");
        assertEquals(Log.VERBOSE + " v text", logged("Dalritro===two"));
        // iOpen logs at INFO under the fixed tag "--Robot--" rather than a prefixed one.
        IMLog.iOpen("open text");
        assertEquals(Log.INFO + " open text", logged("--Robot--"));
        IMLog.d("three", "nothing");
        IMLog.w("three", "nothing");
        // Only the bare tag "three" is checked; this says nothing about the prefixed tag.
        assertEquals(null, logged("three"));
    }

    @Test
    public void helpers() {
        // 2 / 3 = 0.666… rounded to 2 places gives 0.67; the delta of 0 demands exact float
        // equality.
        assertEquals(0.67f, BoLoUtils.div(2, 3, 2), 0f);
        try {
            // A negative scale must throw IllegalArgumentException; reaching fail means it did
            // not.
            BoLoUtils.div(1, 3, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The name comes from the quoted filename parameter; a header without one gives an empty
        // string.
        assertEquals("a.pdf", BoLoUtils.getAttachmentFileName("attachment; filename=\"a.pdf\""));
        assertEquals("", BoLoUtils.getAttachmentFileName("attachment"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // A plain child view without the navigation-bar id does not count.
        decorView.addView(new View(activity));
        assertFalse(BoLoUtils.checkDeviceHasNavigationBar(activity));
        View navigationBar = new View(activity);
        // Only a child carrying android.R.id.navigationBarBackground makes the check true.
        navigationBar.setId(android.R.id.navigationBarBackground);
        decorView.addView(navigationBar);
        assertTrue(BoLoUtils.checkDeviceHasNavigationBar(activity));
    }
}
