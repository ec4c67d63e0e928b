/*
 * Click handler tied to one card position. It notifies the adapter's selection listener, then
 * stores that wallpaper's file name in SelectionState.wallpaperName.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.state.SelectionState;

public class WallpaperClickListener implements View.OnClickListener {
    public final int position;
    public final WallpaperAdapter adapter;

    public WallpaperClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemSelected(this.position);
        // The name is stored after onItemSelected returns, so code run inside that callback still
        // sees the previous name.
        SelectionState.wallpaperName = this.adapter.wallpapers.get(this.position).fileName;
    }
}
