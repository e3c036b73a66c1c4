/*
 * Permission names to request before a wallpaper is written to external storage.
 */
package app.wallpaper.download;

public final class StoragePermissions {
    public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
}
