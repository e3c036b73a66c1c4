// Host gap: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its method signatures, so on
// SDK 35 WallpaperManager cannot even initialise without it. An empty class lets the shadow load; unused below SDK 36.
package android.app.wallpaper;

/**
 * Final and empty, so it adds no behaviour to any test; only its name must resolve.
 */
public final class WallpaperDescription {
}
