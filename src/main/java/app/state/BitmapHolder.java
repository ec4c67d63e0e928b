/*
 * Exposes a bitmap array as WallpaperCallbacks, so a CallbackHolder's callback can be cast back to
 * reach it.
 */
package app.state;

import android.graphics.Bitmap;

import app.wallpaper.listener.WallpaperCallbacks;

public class BitmapHolder implements WallpaperCallbacks {
    public final Bitmap[] bitmaps;

    public BitmapHolder(CallbackHolder owner, Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }
}
