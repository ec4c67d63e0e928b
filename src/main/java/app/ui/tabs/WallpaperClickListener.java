/*
 * Handles a tap on an asset wallpaper by opening the preview through MainActivity and recording
 * the tapped file name and position in SelectionState.
 */
package app.ui.tabs;

import com.RallaNix.DrStonewallpaperID.MainActivity;

import app.wallpaper.listener.WallpaperSelectionListener;
import app.state.SelectionState;

public class WallpaperClickListener implements WallpaperSelectionListener {
    public final WallpaperFragment fragment;

    public WallpaperClickListener(WallpaperFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int position) {
        ((MainActivity) fragment.getActivity()).showPreview();
        // position indexes the fragment's asset name array.
        SelectionState.wallpaperName = fragment.wallpapers[position];
        SelectionState.position = position;
    }
}
