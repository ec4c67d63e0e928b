/*
 * Process-wide static fields that carry the chosen wallpaper and where it was picked between
 * screens.
 */
package app.state;

public class SelectionState {
    public static boolean isFavorite;
    public static String wallpaperName;
    public static int thumbnailWidth;
    public static int thumbnailHeight;
    public static boolean openedFromFavorites;
    public static int position;
}
