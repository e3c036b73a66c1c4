/*
 * Process-wide holder for the most recently loaded wallpaper list.
 */
package app.wallpaper.download;

import app.data.entity.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCache {
    public static final WallpaperCache NONE = null;
    /**
     * Static and shared, so its contents outlive any single activity instance.
     */
    public static final List<Wallpaper> wallpapers = new ArrayList();
}
