// Stands in for PRDownloader's OnDownloadListener.
package d.d;

public interface b {
    void a();

    void b(a error);
}
