// Stands in for PRDownloader's OnStartOrResumeListener.
package d.d;

public interface e {
    void a();
}
