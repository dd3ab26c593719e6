package android.app.wallpaper;

/**
 * Placeholder for a class that Robolectric 4.18.1's wallpaper shadow names and the SDK 35 jar lacks;
 * without it WallpaperManager.getInstance throws NoClassDefFoundError.
 */
public class WallpaperDescription {
}
