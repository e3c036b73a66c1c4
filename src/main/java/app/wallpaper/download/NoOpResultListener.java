package app.wallpaper.download;

/**
 * Shared listener that ignores the result passed to it.
 */
public final class NoOpResultListener implements d.d.d_2 {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();

    @Override
    public final void a(d.d.g_2 gVar) {
    }
}
