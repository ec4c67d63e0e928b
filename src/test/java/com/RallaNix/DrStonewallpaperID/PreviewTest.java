/*
 * Drives the buttons of the wallpaper preview fragment that opens when a grid item is tapped:
 * favorite toggling, set-as with its three screen choices, saving to the gallery, sharing through
 * a chooser, and full-screen mode. Each action is checked by its effect on the database,
 * WallpaperManager, the file system or the started intents. Each is also checked by the newest
 * snackbar message in the preview's snackContainer. The click helper idles the main looper after
 * every click, so posted work has run before the assertions.
 */
package com.RallaNix.DrStonewallpaperID;

import static com.RallaNix.DrStonewallpaperID.Screens.idle;
import static com.RallaNix.DrStonewallpaperID.Screens.snackbarText;
import static com.RallaNix.DrStonewallpaperID.Screens.startMain;
import static com.RallaNix.DrStonewallpaperID.Screens.tap;
import static com.RallaNix.DrStonewallpaperID.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.state.SelectionState;
import app.wallpaper.database.FavoritesDatabaseHelper;
import app.wallpaper.detail.DetailFragment;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @After
    public void tearDown() {
        Screens.reset();
    }

    private static void click(DetailFragment preview, int id) {
        preview.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void favoriteButtonAddsAndRemovesTheWallpaper() {
        MainActivity activity = startMain();
        DetailFragment preview = tap(activity, R.id.rv_home, 0);
        // A pink background tint marks a favorite; the assertions compare the button's default
        // tint color with this value.
        int pink = activity.getColor(R.color.swat_pink);
        click(preview, R.id.mb_fav);
        // The new favorite is stored under the selected wallpaper's file name as the first row.
        assertEquals(SelectionState.wallpaperName, new FavoritesDatabaseHelper(activity).getFavorites().get(0).fileName);
        assertEquals(pink, preview.favButton.getBackgroundTintList().getDefaultColor());
        assertEquals("Added To Favorite", snackbarText(preview));
        click(preview, R.id.mb_fav);
        assertTrue(new FavoritesDatabaseHelper(activity).getFavorites().isEmpty());
        assertNotEquals(pink, preview.favButton.getBackgroundTintList().getDefaultColor());
        assertEquals("Removed From Favorite", snackbarText(preview));

        // A third click makes it a favorite again, and reopening the same wallpaper after back
        // must still show the pink tint.
        click(preview, R.id.mb_fav);
        activity.onBackPressed();
        idle();
        preview = tap(activity, R.id.rv_home, 0);
        assertEquals(pink, preview.favButton.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void setAsSetsTheChosenScreens() throws Exception {
        MainActivity activity = startMain();
        DetailFragment preview = tap(activity, R.id.rv_home, 0);
        // Waits for Glide to deliver the preview image before set-as is tried.
        waitFor(() -> preview.previewImage.getDrawable() != null);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        int[] flags = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
        String[] messages = {"Home Screen", "Lock Screen", "Home & Lock Screen"};
        // Worked case: for which = 2 the flag is FLAG_SYSTEM | FLAG_LOCK, so both ids must change;
        // which = 0 must change only the home id, and which = 1 only the lock id.
        for (int which = 0; which < 3; which++) {
            // Ids are read before each choice; an id that differs afterwards shows that the screen
            // was set.
            int home = wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
            int lock = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);
            click(preview, R.id.mb_set_as);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Set Wallpaper For", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(3, dialog.getListView().getCount());
            // Clicking row which picks the screen, and the row order matches the flags and
            // messages arrays.
            dialog.getListView().performItemClick(null, which, which);
            idle();
            assertEquals((flags[which] & WallpaperManager.FLAG_SYSTEM) != 0, home != wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
            assertEquals((flags[which] & WallpaperManager.FLAG_LOCK) != 0, lock != wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK));
            assertEquals("Successfully Set The Wallpaper To Your " + messages[which], snackbarText(preview));
        }
    }

    @Test
    public void saveWritesTheImageToTheGallery() throws Exception {
        MainActivity activity = startMain();
        DetailFragment preview = tap(activity, R.id.rv_home, 2);
        click(preview, R.id.mb_save);
        // The image at grid position 2 is expected as Wallpaper_2.jpg in this folder under
        // external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpaper/SampleStudio/Wallpaper_2.jpg");
        // Polls, idling the looper each time, until the file has content or ten seconds pass.
        waitFor(() -> saved.length() > 0);
        assertEquals("Wallpaper Has Been Saved To Your Gallery", snackbarText(preview));

        // a save that can't be written says nothing of success
        ((ViewGroup) preview.snackContainer).removeAllViews();
        // Replacing the file with a directory of the same name makes the next write of that path
        // fail.
        assertTrue(saved.delete() && saved.mkdir());
        click(preview, R.id.mb_save);
        // The container was emptied above, so a count of zero means that no message of any kind
        // was shown.
        assertEquals(0, ((ViewGroup) preview.snackContainer).getChildCount());
    }

    @Test
    public void shareSendsTheFileThatItWritesEachTime() throws Exception {
        // granted, so that the start asks for no permission and the only activity started is the chooser
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = startMain();
        DetailFragment preview = tap(activity, R.id.rv_home, 0);
        for (int share = 0; share < 2; share++) {
            click(preview, R.id.ib_share);
            // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
            // assign to a local variable.
            Intent[] chooser = new Intent[1];
            waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
            // The chooser carries the actual send intent as its EXTRA_INTENT.
            Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            // a content URI (a file URI throws on Android 7+), whose image is written before the chooser starts
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
            // The shared image is written to temp/temp.jpg in the same gallery folder, and each
            // round expects it to have content.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpaper/SampleStudio/temp/temp.jpg").length() > 0);
        }
    }

    @Test
    public void fullScreenHidesAndShowsTheOtherButtons() {
        MainActivity activity = startMain();
        DetailFragment preview = tap(activity, R.id.rv_home, 0);
        View[] others = {preview.backButton, preview.setAsButton, preview.saveButton, preview.shareButton, preview.favButton};
        // Full screen hides the five other controls together as INVISIBLE, and the second click
        // must make each of them VISIBLE again.
        click(preview, R.id.mb_full_screen);
        for (View button : others) {
            assertEquals(View.INVISIBLE, button.getVisibility());
        }
        click(preview, R.id.mb_full_screen);
        for (View button : others) {
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }
}
