/*
 * Callback interface for a tap on a wallpaper item, giving the int i and the Wallpaper.
 */
package app.wallpaper.adapter;

import app.data.entity.Wallpaper;

public interface OnWallpaperClickListener {
    void onItemClick(int i, Wallpaper wallpaper);
}
