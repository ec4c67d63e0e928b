/*
 * Switch listener that sets the app-wide night mode from the checked state and stores the choice
 * in shared preferences under "IS_DARK_MODE". Each toggle replaces the activity's prefsEditor
 * field with a new editor.
 */
package app.wallpaper;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.CompoundButton;
import androidx.appcompat.app.AppCompatDelegate;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public final class DarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final SharedPreferences preferences;

    public DarkModeListener(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked pairs MODE_NIGHT_YES with the stored UI_MODE_NIGHT_YES; unchecked pairs the two
        // NO constants.
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            activity.prefsEditor = preferences.edit();
            activity.prefsEditor.putInt("IS_DARK_MODE", Configuration.UI_MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            activity.prefsEditor = preferences.edit();
            activity.prefsEditor.putInt("IS_DARK_MODE", Configuration.UI_MODE_NIGHT_NO);
        }
        // Both branches reach this with a fresh editor; apply() writes asynchronously and reports
        // no failure.
        activity.prefsEditor.apply();
    }
}
