package android.app.wallpaper;

/**
 * Stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its signatures. The
 * SDK 35 jar that the app compiles and runs against lacks it, and without it WallpaperManager can't load in tests.
 */
public final class WallpaperDescription {
}
