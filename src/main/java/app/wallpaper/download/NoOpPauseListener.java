/*
 * Shared pause listener that ignores pause events, used where the download API expects one.
 */
package app.wallpaper.download;

import com.downloader.OnPauseListener;

public final class NoOpPauseListener implements OnPauseListener {
    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
