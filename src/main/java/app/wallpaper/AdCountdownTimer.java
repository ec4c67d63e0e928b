package app.wallpaper;

import android.os.CountDownTimer;
import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public class AdCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public AdCountdownTimer(MainActivity activity, long m, long l) {
        super(m, l);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        Log.d(this.activity.logTag, "onTick: " + l / 1000L);
    }

    @Override
    public void onFinish() {
        this.activity.loadInterstitialAd();
    }
}
