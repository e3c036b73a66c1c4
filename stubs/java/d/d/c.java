// Stands in for PRDownloader's OnPauseListener.
package d.d;

public interface c {
    void onPause();
}
