package app.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import app.wallpaper.listener.WallpaperCallbacks;

/**
 * SaveImageTarget casts callback to BitmapHolder, so callback must hold one before a load
 * finishes.
 */
public class CallbackHolder {
    public WallpaperCallbacks callback;

    /** Writes the bitmap as a JPEG into the app's gallery folder and tells the media scanner of it; false if it can't be written. */
    public boolean saveImage(Bitmap bitmap, int position, Context context) {
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/Pictures/Wallpaper/SampleStudio/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // There is one file per position, so saving the same position again overwrites
        // Wallpaper_<position>.jpg.
        File file = new File(dir, "Wallpaper_" + position + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after the stream closed without error, so the scanner is given a fully
        // written file.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
        return true;
    }
}
