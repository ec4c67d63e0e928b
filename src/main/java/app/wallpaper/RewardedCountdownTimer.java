package app.wallpaper;

import android.os.CountDownTimer;
import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public class RewardedCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public RewardedCountdownTimer(MainActivity activity, long m, long l) {
        super(m, l);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        Log.d(this.activity.logTag, "onTickRewarded: " + l / 1000L);
    }

    @Override
    public void onFinish() {
        this.activity.loadRewardedAd();
    }
}
