/*
 * Exercises the main screen through the Screens helpers. It covers the two tabs and the two-column
 * asset grid, and opening a wallpaper preview, then closing it with its back button and with
 * system back. It also covers the favorites tab reading the database and refreshing after a
 * preview closes, the navigation drawer, the dark-mode switch with its stored value, and the
 * storage permission request at start. Tests share static state through SelectionState,
 * AppCompatDelegate's night mode and Glide, which tearDown resets after each test. Views are read
 * only after the main looper is idled, because work posted by clicks and starts runs there.
 */
package com.RallaNix.DrStonewallpaperID;

import static com.RallaNix.DrStonewallpaperID.Screens.idle;
import static com.RallaNix.DrStonewallpaperID.Screens.startMain;
import static com.RallaNix.DrStonewallpaperID.Screens.tap;
import static com.RallaNix.DrStonewallpaperID.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.state.SelectionState;
import app.wallpaper.database.FavoritesDatabaseHelper;
import app.wallpaper.detail.DetailFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void tearDown() {
        Screens.reset();
    }

    @Test
    public void firstTabListsEveryAssetInATwoColumnGrid() throws Exception {
        MainActivity activity = startMain();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Wallpapers", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorites", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_home);
        String[] assets = activity.getAssets().list("wallpaper");
        // One grid item for each file in the assets' wallpaper folder.
        assertEquals(assets.length, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageView thumbnail = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_home);
        // Glide delivers the thumbnail asynchronously, so waitFor idles the looper and polls every
        // 20 ms until the drawable appears or ten seconds pass.
        waitFor(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void tappingAWallpaperOpensItsPreviewAndBackClosesIt() throws Exception {
        MainActivity activity = startMain();
        String[] assets = activity.getAssets().list("wallpaper");
        DetailFragment preview = tap(activity, R.id.rv_home, 1);
        // The tap at position 1 is recorded in the static SelectionState, both as the asset name
        // and as the position.
        assertEquals(assets[1], SelectionState.wallpaperName);
        assertEquals(1, SelectionState.position);
        // While the preview is shown, the tab strip is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        assertSame(preview, activity.getSupportFragmentManager().findFragmentById(R.id.fl_preview_holder));
        waitFor(() -> preview.previewImage.getDrawable() != null);

        preview.getView().findViewById(R.id.ib_back).performClick();
        // Runs the posted work before the fragment holder is checked for being empty.
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_preview_holder));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());

        tap(activity, R.id.rv_home, 0);
        // System back must close the preview just as the preview's own back button does.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_preview_holder));
    }

    @Test
    public void favoritesTabShowsTheDatabaseAndRefreshes() {
        MainActivity activity = startMain();
        View noData = activity.findViewById(R.id.tv_no_data);
        RecyclerView favorites = activity.findViewById(R.id.rv_fav);
        // With no favorites stored, the no-data text is visible from the start.
        assertEquals(View.VISIBLE, noData.getVisibility());

        // Written straight to the database, bypassing the UI; the checks after switching to the
        // second tab expect the list to show this row.
        new FavoritesDatabaseHelper(activity).addItemFromFav("wallpaper_2.png");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        assertEquals(View.INVISIBLE, noData.getVisibility());
        assertEquals(1, favorites.getAdapter().getItemCount());

        tap(activity, R.id.rv_fav, 0);
        assertEquals("wallpaper_2.png", SelectionState.wallpaperName);
        assertTrue(activity.previewShown);
        // The row is removed while its preview is open, and the assertions after back expect the
        // list to refresh to empty and the no-data text to return.
        new FavoritesDatabaseHelper(activity).removeItemFromFav("wallpaper_2.png");
        activity.onBackPressed();
        idle();
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void drawerIconOpensAndClosesTheDrawer() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View icon = activity.findViewById(R.id.iv_nav_drawer);
        icon.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        icon.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide as frames would: Robolectric draws none, so nothing calls computeScroll. */
    private static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms each give the slide 1600 ms of clock time to finish.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Advances the drawer's slide by one step for each simulated frame.
            drawer.computeScroll();
        }
    }

    @Test
    public void darkModeSwitchSetsAndStoresTheMode() {
        MainActivity activity = startMain();
        SharedPreferences preferences = activity.getSharedPreferences("MODE_PREFERENCE", Context.MODE_PRIVATE);
        SwitchCompat modeSwitch = activity.findViewById(R.id.switch_mode);
        // setChecked fires the switch's listener without a click, so the night mode and the stored
        // integer change at once.
        modeSwitch.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The stored value for the checked switch is 32; the unchecked one below stores 16.
        assertEquals(32, preferences.getInt("IS_DARK_MODE", -1));
        modeSwitch.setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(16, preferences.getInt("IS_DARK_MODE", -1));
    }

    @Test
    public void startSetsTheStoredModeOrStoresTheSystemOne() {
        MainActivity first = startMain();
        SharedPreferences preferences = first.getSharedPreferences("MODE_PREFERENCE", Context.MODE_PRIVATE);
        // With nothing stored, the first start writes 16, the same value that switching off
        // stores, and leaves the switch unchecked.
        assertEquals(16, preferences.getInt("IS_DARK_MODE", -1));
        assertFalse(((SwitchCompat) first.findViewById(R.id.switch_mode)).isChecked());
        // Destroys the first activity and resets the night mode to follow the system, so the
        // second start can act only on the stored value.
        Screens.reset();

        // commit writes synchronously, so the value is in place before the next start reads it.
        preferences.edit().putInt("IS_DARK_MODE", 32).commit();
        MainActivity second = startMain();
        assertTrue(((SwitchCompat) second.findViewById(R.id.switch_mode)).isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void storagePermissionIsAskedAtStartAndAgainWhenDeniedButNotOnceDeniedForGood() {
        MainActivity activity = startMain();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // When the permission is not granted, the start asks for it with request code 13.
        assertEquals(13, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // While a rationale may be shown, a denial makes the activity ask again, which is recorded
        // as a new request object.
        activity.onRequestPermissionsResult(13, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(request, again);
        // "Don't ask again": the system denies at once, so asking again would loop
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        activity.onRequestPermissionsResult(13, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Still the earlier request, so this denial triggered no new ask.
        assertSame(again, shadowOf(activity).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, a fresh start asks for nothing, so no request is
        // recorded at all.
        assertNull(shadowOf(startMain()).getLastRequestedPermission());
    }
}
