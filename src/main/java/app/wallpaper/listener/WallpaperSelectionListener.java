/*
 * Callback contract that the adapters call with the position of a tapped card.
 */
package app.wallpaper.listener;

public interface WallpaperSelectionListener {
    void onItemSelected(int position);
}
