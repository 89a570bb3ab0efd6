package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and the
 * SDK 35 jar lacks it, so WallpaperManager fails to load in the tests without it (the shadow
 * regression of robolectric issue 11520). This empty class only lets the shadow load.
 */
public final class WallpaperDescription {
}
