/*
 * Finds the launcher activity through the package manager instead of naming it, and builds it. It
 * then builds whichever activity the launcher started, using the intent the launcher passed. After
 * idling the main looper, it prints both activities' simple names, each tab title, and each asset
 * name held by the home grid's adapter.
 */
package com.RallaNix.DrStonewallpaperID;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.adapter.AssetAdapter;

/** Starts the app as its launcher does and prints the main screen. Run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names its activity only by class name, so the class is loaded by
        // reflection; this unchecked cast is why the method suppresses that warning.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // getNextStartedActivity returns the intent the splash started during setup without
        // launching anything, so the next activity is built by hand from that intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        // Runs the work posted to the main looper during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(launcher.getSimpleName() + " started " + main.getClass().getSimpleName());
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView grid = main.findViewById(R.id.rv_home);
        for (String name : ((AssetAdapter) grid.getAdapter()).assetNames) {
            System.out.println("wallpaper: " + name);
        }
    }
}
