/*
 * Countdown timer that logs the remaining whole seconds on each tick and calls the activity's
 * loadInterstitialAd when it finishes. Duration and tick interval come from the caller.
 */
package app.wallpaper;

import android.os.CountDownTimer;
import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public class AdCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public AdCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining logs as 4.
        Log.d(this.activity.logTag, "onTick: " + millisUntilFinished / 1000L);
    }

    @Override
    public void onFinish() {
        this.activity.loadInterstitialAd();
    }
}
