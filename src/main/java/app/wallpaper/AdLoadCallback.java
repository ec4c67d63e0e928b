/*
 * Initialization listener whose constructor ignores the activity it is given and whose completion
 * handler takes no action.
 */
package app.wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdLoadCallback implements OnInitializationCompleteListener {
    public AdLoadCallback(MainActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
