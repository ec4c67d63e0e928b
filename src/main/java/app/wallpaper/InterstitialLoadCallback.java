/*
 * Abstract interstitial load callback that holds a final MainActivity reference, set once in the
 * constructor.
 */
package app.wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
}
