package app.wallpaper.download;

import android.content.Context;
import android.widget.Toast;

/**
 * Reports download completion and failure as short toasts. The failure text is
 * String.valueOf(error), so a null error shows "null".
 */
public final class DownloadCallback implements d.d.b {
    public final Context context;

    public DownloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        Toast.makeText(this.context, "Wallpaper downloaded...", 0).show();
    }

    @Override
    public void b(d.d.a error) {
        Toast.makeText(this.context, String.valueOf(error), 0).show();
    }
}
