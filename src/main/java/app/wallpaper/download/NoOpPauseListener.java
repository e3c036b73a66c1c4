package app.wallpaper.download;

/**
 * Shared listener that ignores pause events, for callers that must supply one.
 */
public final class NoOpPauseListener implements d.d.c {
    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
