/*
 * Checks AdTestActivity through Robolectric against the stub SDK, which gives an ad only to an
 * all-digit placement with an app ID. Each test starts a fresh activity, makes requests as the
 * game would and idles the main looper so the stubs answer. It then reads the outcome from the
 * GDT, UnityPlayer and ObvotorAd log tags, from toasts, or from the views under the game view.
 */
package com.obvotor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvotor.ad.util.AdUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    private ActivityController<AdTestActivity> controller;
    private AdTestActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AdTestActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void destroy() {
        // A test that already destroyed the activity must not destroy it a second time.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    /** Lets the ad answer, then runs the interstitial show posted 1 s after it. */
    private void answer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private boolean logged(String tag, String msg) {
        // Only a whole-message match counts, and a line logged anywhere earlier in the same test
        // also satisfies it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private UnityPlayer unityPlayer() {
        // The first child of the content view is taken as the game view; the cast fails if
        // anything else sits there.
        return (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int bannerGravity() {
        // Exactly one child under the game view shows that a new banner replaced the old one
        // rather than stacking on top of it.
        assertEquals(1, unityPlayer().getChildCount());
        assertTrue(unityPlayer().getChildAt(0) instanceof UnifiedBannerView);
        return ((FrameLayout.LayoutParams) unityPlayer().getChildAt(0).getLayoutParams()).gravity;
    }

    @Test
    public void startShowsTheGameAndShowsTheFirstTimedInterstitialAfterAMinute() throws InterruptedException {
        assertNotNull(unityPlayer());
        // The cycle runs on a java.util.Timer, in real time.
        long start = System.currentTimeMillis();
        // Waits up to 70 s, polling every 200 ms and idling the looper each pass, so a load
        // started by the timer gets answered and shown.
        long end = start + 70000;
        while (!logged("GDT", "show interstitial 4000000004") && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            answer();
        }
        assertTrue(logged("GDT", "show interstitial 4000000004"));
        // More than 55 s must have passed, so the show came from the timed cycle and not from
        // something done at start.
        assertTrue(System.currentTimeMillis() - start > 55000);
    }

    @Test
    public void destroyDropsTheInterstitialUnderWay() {
        // The load's answer is still queued when the activity is destroyed; the test passes only
        // if no show is logged once the looper runs.
        activity.loadInterstitialAd(1);
        controller.destroy();
        answer();
        assertFalse(logged("GDT", "show interstitial 4000000004"));
    }

    @Test
    public void interstitialUsesTheMetaDataIdOrTheGivenPlacement() {
        // By the assertions, position 1 falls back to the interstitial ID 4000000004 from
        // meta-data, while the ByPosition call passes its placement straight through.
        activity.loadInterstitialAd(1);
        answer();
        assertTrue(logged("GDT", "show interstitial 4000000004"));
        activity.loadInterstitialAdByPosition("7000000007");
        answer();
        assertTrue(logged("GDT", "show interstitial 7000000007"));
    }

    @Test
    public void rewardVideoSendsSuccessWithThePosition() {
        // The success message carries the number passed in (3) for the numeric call and the
        // placement string for the ByPosition call.
        activity.loadRewardVideoAd(3);
        answer();
        assertTrue(logged("GDT", "show reward video 5000000005"));
        assertTrue(logged("UnityPlayer", "AdManager.OnShowAdSuccess(3)"));
        activity.loadRewardVideoAdByPosition("5000000099");
        answer();
        assertTrue(logged("UnityPlayer", "AdManager.OnShowAdSuccess(5000000099)"));
    }

    @Test
    public void bannerShowsAtTheBottomOfTheGameView() {
        activity.loadBannerAd(4);
        answer();
        assertTrue(logged("GDT", "show banner 6000000006"));
        assertEquals(Gravity.BOTTOM, bannerGravity());
    }

    @Test
    public void bannerByPlacementTakesTheGravityAndReplacesTheLastBanner() {
        // Gravity codes: 0 gives TOP, 1 gives BOTTOM and 2 gives no gravity. After each call only
        // the newest banner may sit under the game view.
        activity.loadBannerAdByPosition("6000000099", 0);
        answer();
        assertEquals(Gravity.TOP, bannerGravity());
        activity.loadBannerAdByPosition("6000000099", 1);
        answer();
        assertEquals(Gravity.BOTTOM, bannerGravity());
        activity.loadBannerAdByPosition("6000000099", 2);
        answer();
        assertEquals(FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, bannerGravity());
    }

    @Test
    public void noAdIsReportedAndFreesTheHelper() {
        // A placement that is not all digits gets no ad from the stubs. Each kind must report the
        // failure and clear its loading flag, which is shown by the next request of that kind
        // getting past the loading check and logging its load line.
        activity.loadRewardVideoAdByPosition("none");
        answer();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("UnityPlayer", "AdManager.OnShowAdFail(none)"));

        activity.loadBannerAdByPosition("none", 1);
        answer();
        assertTrue(logged("UnityPlayer", "AdManager.OnShowAdFail(none)"));
        activity.loadBannerAd(4);
        assertTrue(logged("ObvotorAd", "load banner Ad ---4"));

        activity.loadInterstitialAdByPosition("none");
        answer();
        assertTrue(logged("ObvotorAd", "onAdFailed:errMsg=no ad for placement none"));
        activity.loadInterstitialAd(2);
        assertTrue(logged("ObvotorAd", "loadInterstitialAdd ---2"));
    }

    @Test
    public void aRequestWhileLoadingIsRefusedUntilTheAnswer() {
        // Both calls of each kind come before the looper runs, so the first is still loading and
        // the second is refused with the loading toast.
        activity.loadRewardVideoAd(1);
        activity.loadRewardVideoAd(2);
        assertEquals("广告正在加载中，请不要频繁操作。。", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("ObvotorAd", "loadRewardVideoAd ---loading=1"));
        activity.loadInterstitialAd(1);
        activity.loadInterstitialAd(2);
        assertTrue(logged("ObvotorAd", "loadInterstitialAdd ---loading=1"));
        activity.loadBannerAd(1);
        activity.loadBannerAd(2);
        assertTrue(logged("ObvotorAd", "load banner Ad ---loading=1"));
        answer();
        // After the answers, no success is sent for the refused position 2.
        assertFalse(logged("UnityPlayer", "AdManager.OnShowAdSuccess(2)"));

        // The first answer freed the helper, so this request goes through and succeeds.
        activity.loadRewardVideoAd(3);
        answer();
        assertTrue(logged("UnityPlayer", "AdManager.OnShowAdSuccess(3)"));
    }

    @Test
    public void settingsComeFromTheManifestWithoutThePrefix() {
        // A missing key yields the empty string and logs the key followed by an equals sign.
        assertEquals("AdManager", AdUtil.getUnityCallbackClassName(activity));
        assertEquals("1000000001", AdUtil.getAdAppId(activity));
        assertEquals("2000000002", AdUtil.getSplashAdId(activity));
        assertEquals("3000000003", AdUtil.getLandSplashAdId(activity));
        assertEquals("4000000004", AdUtil.getInterstitialAd(activity));
        assertEquals("5000000005", AdUtil.getRewardAd(activity));
        assertEquals("6000000006", AdUtil.getBannerAd(activity));
        assertEquals("AdTest", AdUtil.getSplashAdTitle(activity));
        assertEquals("Welcome", AdUtil.getSplashAdContent(activity));
        assertEquals("", AdUtil.getMetaDataByName(activity, "missing"));
        assertTrue(logged("ObvotorAd", "missing="));
    }
}
