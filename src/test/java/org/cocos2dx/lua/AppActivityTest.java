/*
 * Builds AppActivity under Robolectric and pushes it through an activity result, a new intent and
 * a full pause-to-destroy cycle. It then checks that the SDK classes log one call per step, in the
 * same order.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: AppActivity under Robolectric, its lifecycle reaching the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Before
    public void setUp() {
        AndroidPlatform._inst = null;
        // Echoes every log line to standard output so a wrong order can be read in the test run.
        ShadowLog.stream = System.out;
    }

    /** Each SDK log line, as "tag: call" without what the call was handed. */
    static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("QuickSDK") || item.tag.equals("TyrantDB") || item.tag.equals("Yunva")) {
                // Keeps only the first word, so "onActivityResult AppActivity@… 7 1 Intent…"
                // becomes "onActivityResult".
                calls.add(item.tag + ": " + item.msg.split(" ")[0]);
            }
        }
        return calls;
    }

    @Test
    public void lifecycleResultsAndIntentsReachTheSdk() {
        // setup runs create, start and resume, which gives the first two expected calls.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        activity.onActivityResult(7, 1, new Intent("result"));
        controller.newIntent(new Intent("new"));
        controller.pause().stop().restart().resume().pause().stop().destroy();

        // destroy logs the Yunva release before QuickSDK onDestroy, so the platform releases voice
        // first.
        assertEquals(List.of("QuickSDK: onStart", "QuickSDK: onResume", "QuickSDK: onActivityResult",
                "QuickSDK: onNewIntent", "QuickSDK: onPause", "QuickSDK: onStop", "QuickSDK: onRestart",
                "QuickSDK: onStart", "QuickSDK: onResume", "QuickSDK: onPause", "QuickSDK: onStop",
                "Yunva: release", "QuickSDK: onDestroy"), sdkCalls());
    }
}
