/*
 * Drives both full-screen ad paths of MainActivity. Closing a wallpaper preview shows the held
 * interstitial, and the preview's full-screen button shows the held rewarded ad. In each case the
 * test expects the held ad field to be null once the ad is shown and a countdown timer of the
 * matching type to be stored in adTimer. It then expects a new ad to be held after the main
 * looper's clock moves past one minute. tearDown destroys the started activities and resets shared
 * statics between tests.
 */
package com.RallaNix.DrStonewallpaperID;

import static com.RallaNix.DrStonewallpaperID.Screens.startMain;
import static com.RallaNix.DrStonewallpaperID.Screens.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper.AdCountdownTimer;
import app.wallpaper.RewardedCountdownTimer;
import app.wallpaper.detail.DetailFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void tearDown() {
        Screens.reset();
    }

    @Test
    public void closingThePreviewShowsTheInterstitialAndAMinuteLaterANewOneLoads() {
        MainActivity activity = startMain();
        assertNotNull(activity.interstitialAd);
        tap(activity, R.id.rv_home, 0);
        activity.onBackPressed();
        assertNull(activity.interstitialAd);
        assertTrue(activity.adTimer instanceof AdCountdownTimer);
        // Advances the main looper's clock by 61 seconds, which runs the timer callbacks due in
        // that span and the loaded-ad callback that InterstitialAd.load posts to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void fullScreenShowsTheRewardedAdAndAMinuteLaterANewOneLoads() {
        MainActivity activity = startMain();
        assertNotNull(activity.rewardedAd);
        DetailFragment preview = tap(activity, R.id.rv_home, 0);
        preview.getView().findViewById(R.id.mb_full_screen).performClick();
        assertNull(activity.rewardedAd);
        assertTrue(activity.adTimer instanceof RewardedCountdownTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(activity.rewardedAd);
    }
}
