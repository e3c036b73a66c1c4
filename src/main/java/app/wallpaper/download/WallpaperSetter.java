/*
 * Picasso Target that installs a loaded bitmap as the device wallpaper through the
 * WallpaperManager passed in, reporting progress and failure with short toasts. Picasso calls
 * onPrepareLoad before the load starts and then onBitmapLoaded or onBitmapFailed. onBitmapLoaded
 * sends an IOException from setBitmap back into onBitmapFailed, so both failure paths show the
 * same toast and log line.
 */
package app.wallpaper.download;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class WallpaperSetter implements Target {
    public final Context context;
    public final WallpaperManager wallpaperManager;

    public WallpaperSetter(Context context, WallpaperManager wallpaperManager) {
        this.context = context;
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public void onBitmapFailed(Exception exception, Drawable drawable) {
        Toast.makeText(this.context, "Setting up wallpaper fail", 0).show();
        // The null check keeps a missing exception from throwing here; in that case the log reads
        // "Error null".
        Log.e("Picasso", new StringBuilder().append("Error ").append(exception != null ? exception.getMessage() : null).toString());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            Toast.makeText(this.context, "Setting up wallpaper", 0).show();
            WallpaperManager wallpaperManager = this.wallpaperManager;
            // setBitmap declares IOException. The catch reports it as a failed load, so this
            // override needs no throws clause.
            wallpaperManager.setBitmap(bitmap);
        } catch (IOException exception) {
            // No placeholder drawable exists on this path, so null is passed.
            onBitmapFailed(exception, null);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        Log.e("Please", "Please wait");
    }
}
