/*
 * Logs an interstitial ad's show, failure and dismissal under the fixed tag "TAG". On show, it
 * clears the interstitialAd field of the activity it reaches through its owning
 * InterstitialLoadCallback.
 */
package app.wallpaper;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public FullScreenAdCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
        // After this the activity holds no interstitial until one is assigned again.
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }
}
