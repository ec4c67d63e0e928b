/*
 * Dialog click handler that sets a bitmap as the device wallpaper by item index: 0 for home
 * screen, 1 for lock screen, 2 for both. On success it shows a confirmation through the detail
 * fragment reached via the target, then closes the dialog. On IOException it prints the trace and
 * returns, leaving the dialog open with no message. Any other index does nothing.
 */
package app.wallpaper.detail;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.IOException;

public final class WallpaperSetListener implements DialogInterface.OnClickListener {
    public final WallpaperManager wallpaperManager;
    public final Bitmap bitmap;
    public final DetailFragment.SetWallpaperAction.BitmapTarget target;

    public WallpaperSetListener(DetailFragment.SetWallpaperAction.BitmapTarget target, WallpaperManager wallpaperManager, Bitmap bitmap) {
        this.target = target;
        this.wallpaperManager = wallpaperManager;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String message;

        switch (which) {
            case 0: {
                try {
                    // A null crop hint uses the whole bitmap; false disallows backup of this
                    // wallpaper.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    message = "Successfully Set The Wallpaper To Your Home Screen";
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
            case 1: {
                try {
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    message = "Successfully Set The Wallpaper To Your Lock Screen";
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
            case 2: {
                try {
                    // The flags are OR-ed, so one call updates both the home and lock screens.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    message = "Successfully Set The Wallpaper To Your Home & Lock Screen";
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
            default: {
                return;
            }
        }

        // Only reached after a successful setBitmap, so message is always assigned here.
        target.outer.fragment.showSnackbar(message);
        dialog.dismiss();
    }
}
