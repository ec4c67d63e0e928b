/*
 * Countdown timer that logs the remaining whole seconds with an "onTickRewarded" label and calls
 * the activity's loadRewardedAd when it finishes. Duration and tick interval are whatever the
 * caller passes.
 */
package app.wallpaper;

import android.os.CountDownTimer;
import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public class RewardedCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public RewardedCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncating division: 2500 ms remaining logs as 2.
        Log.d(this.activity.logTag, "onTickRewarded: " + millisUntilFinished / 1000L);
    }

    @Override
    public void onFinish() {
        this.activity.loadRewardedAd();
    }
}
