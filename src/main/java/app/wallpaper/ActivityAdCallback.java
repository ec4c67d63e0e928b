/*
 * Logs the three full-screen lifecycle events of a rewarded ad under the owning activity's logTag.
 * It reaches the activity through the MainActivity.RewardedLoadCallback passed to its constructor.
 * When the ad is shown, it also sets the activity's rewardedAd field to null.
 */
package app.wallpaper;

import android.util.Log;

import com.RallaNix.DrStonewallpaperID.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ActivityAdCallback extends FullScreenContentCallback {
    public final MainActivity.RewardedLoadCallback owner;

    public ActivityAdCallback(MainActivity.RewardedLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(this.owner.activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(this.owner.activity.logTag, "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(this.owner.activity.logTag, "Ad was shown.");
        // The reference is cleared on show, not on dismissal, so from this point the activity
        // holds no rewarded ad until one is assigned again.
        this.owner.activity.rewardedAd = null;
    }
}
