// Stands in for PRDownloader's OnProgressListener.
package d.d;

public interface d_2 {
    void a(g_2 progress);
}
