package app.wallpaper.download;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast when a download starts; 0 is Toast.LENGTH_SHORT.
 */
public final class DownloadStartListener implements d.d.e {
    public final Context context;

    public DownloadStartListener(Context context) {
        this.context = context;
    }

    @Override
    public final void a() {
        Toast.makeText(this.context, "Download has started...", 0).show();
    }
}
