package app.wallpaper;

import android.content.SharedPreferences;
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
        MainActivity activity = this.activity;
        SharedPreferences preferences = this.preferences;
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(2);
            activity.prefsEditor = preferences.edit();
            activity.prefsEditor.putInt("IS_DARK_MODE", 32);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
            activity.prefsEditor = preferences.edit();
            activity.prefsEditor.putInt("IS_DARK_MODE", 16);
        }
        activity.prefsEditor.apply();
    }
}
