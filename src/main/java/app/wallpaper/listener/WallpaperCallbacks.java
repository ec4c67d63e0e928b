/*
 * Declares an interface with no methods for implementers to provide.
 */
package app.wallpaper.listener;

public interface WallpaperCallbacks {
}
