/*
 * Ad listener whose constructor discards the activity and whose lifecycle overrides are all empty.
 * Load failures, clicks, impressions and the other events pass without any action.
 */
package app.wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NoOpAdCallback extends AdListener {

    public NoOpAdCallback(MainActivity activity) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
