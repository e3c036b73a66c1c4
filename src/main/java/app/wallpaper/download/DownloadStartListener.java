/*
 * Listener that shows a short toast each time a download starts or resumes, using the context
 * passed in.
 */
package app.wallpaper.download;

import android.content.Context;
import android.widget.Toast;

import com.downloader.OnStartOrResumeListener;

public final class DownloadStartListener implements OnStartOrResumeListener {
    public final Context context;

    public DownloadStartListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onStartOrResume() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, "Download has started...", 0).show();
    }
}
