/*
 * Download listener that reports the two end states of a download to the user as short toasts on
 * the given context.
 */
package app.wallpaper.download;

import android.content.Context;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public final class DownloadCallback implements OnDownloadListener {
    public final Context context;

    public DownloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(this.context, "Wallpaper downloaded...", 0).show();
    }

    @Override
    public void onError(Error error) {
        // String.valueOf turns a null error into the text "null" instead of throwing, so a toast
        // is always shown.
        Toast.makeText(this.context, String.valueOf(error), 0).show();
    }
}
