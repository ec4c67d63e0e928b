package app.state;

import app.wallpaper.listener.WallpaperCallbacks;

public class CallbackHolder {
    public WallpaperCallbacks callback;
}
