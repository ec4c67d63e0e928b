package app.wallpaper;

import android.util.Log;

import d.d.b.a.a.l;

public class FullScreenAdCallback extends l {
    public final InterstitialLoadCallback owner;

    public FullScreenAdCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void b(d.d.b.a.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }
}
