package app.wallpaper.listener;

// Event Handler
public interface WallpaperSelectionListener {
    void onItemSelected(int position);
}
