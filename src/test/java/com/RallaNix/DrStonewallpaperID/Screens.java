package com.RallaNix.DrStonewallpaperID;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.state.SelectionState;
import app.wallpaper.detail.DetailFragment;

/** Test helper: starts the main screen, drives it and waits for Glide, whose loads finish on its own threads. */
public final class Screens {
    /**
     * Every controller started, so reset can end those a test left running.
     */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    public static MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        // Idles so posted work, such as the stub ads' loads, is done before the test uses the
        // activity.
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 20 ms so results posted back from
        // other threads run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }

    /** Taps the wallpaper at this position in the grid of this id, as a person would. */
    public static DetailFragment tap(MainActivity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // The item must be laid out, since findViewHolderForAdapterPosition gives null for a
        // position not on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return activity.previewFragment;
    }

    /** The message of the newest snackbar in the preview. */
    public static String snackbarText(DetailFragment preview) {
        ViewGroup container = (ViewGroup) preview.snackContainer;
        // The newest snackbar is the last child; with none, getChildAt gives null and this fails.
        View newest = container.getChildAt(container.getChildCount() - 1);
        return ((TextView) newest.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Ends the activities that a test started and undoes what it left in the app's and the libraries' statics. */
    public static void reset() {
        for (ActivityController<MainActivity> controller : started) {
            // Activities a test already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        // Glide keeps a static instance, which would otherwise carry over into the next test.
        Glide.tearDown();
        SelectionState.isFavorite = false;
        SelectionState.openedFromFavorites = false;
        // Night mode is static too, and the dark mode switch changes it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
