/*
 * Glide target that takes a loaded bitmap, keeps it in slot 0 of a shared array, and overwrites a
 * single temp.jpg in a temp folder under external storage. It reaches the bitmap to write through
 * the owner's callback, so owner.callback must already be a BitmapHolder when a load finishes.
 */
package app.state;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class SaveImageTarget extends CustomTarget {
    public final CallbackHolder owner;
    public final Bitmap[] bitmaps;

    public SaveImageTarget(CallbackHolder owner, Bitmap[] bitmaps) {
        this.owner = owner;
        this.bitmaps = bitmaps;
    }

    /** Stores the loaded bitmap and writes it as a temporary JPEG to external storage. */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        bitmaps[0] = bitmap;
        // The cast throws if owner.callback is anything else. The JPEG written comes from
        // holder.bitmaps[0], which is the bitmap just stored only when the holder shares this
        // target's array.
        BitmapHolder holder = (BitmapHolder) owner.callback;
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/Pictures/Wallpaper/SampleStudio//temp/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "temp.jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(file);
            holder.bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
        } catch (Exception e) {
            // A failed write is only logged, and the bitmap stays stored in the array.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
