/*
 * Drives one activity lifecycle in Robolectric. Setup creates and resumes the activity, and three
 * requests of different kinds go out back to back. The main looper is then advanced a second so
 * the stub SDK answers and the interstitial show posted after its load runs, and destroy ends the
 * lifecycle.
 */
package com.obvotor.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts AdTestActivity as Android does and calls it the way a Unity script does; the log shows
 * each ad loaded and shown and what the game was told. Run: mvn -q test -Dtest=AdTestActivityExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdTestActivityExample {

    @Test
    public void run() {
        // Sends the log lines Robolectric captures to standard output so the run can be read.
        ShadowLog.stream = System.out;
        ActivityController<AdTestActivity> controller = Robolectric.buildActivity(AdTestActivity.class).setup();
        AdTestActivity activity = controller.get();
        activity.loadInterstitialAd(1);
        activity.loadRewardVideoAdByPosition("5000000005");
        activity.loadBannerAdByPosition("6000000006", 0);
        // The stub ads answer through posts on the main looper, so nothing loads or shows until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.destroy();
    }
}
