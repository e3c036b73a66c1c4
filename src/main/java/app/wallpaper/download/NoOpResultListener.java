/*
 * Shared progress listener whose onProgress ignores every update, so one instance can serve all
 * downloads.
 */
package app.wallpaper.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class NoOpResultListener implements OnProgressListener {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();

    @Override
    public final void onProgress(Progress progress) {
    }
}
