package app.wallpaper;

import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

import d.d.b.a.a.l;

public class ActivityAdCallback extends l {
    public final MainActivity.RewardedLoadCallback owner;

    public ActivityAdCallback(MainActivity.RewardedLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Log.d(this.owner.activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void b(d.d.b.a.a.a adError) {
        Log.d(this.owner.activity.logTag, "Ad failed to show.");
    }

    @Override
    public void c() {
        Log.d(this.owner.activity.logTag, "Ad was shown.");
        this.owner.activity.rewardedAd = null;
    }
}
