package app.state;

public class SelectionState {
    public static boolean showAd;
    public static String wallpaperName;
    public static int level;
    public static int type;
    public static boolean showFavorites;
    public static int position;
}
