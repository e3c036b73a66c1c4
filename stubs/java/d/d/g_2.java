// Stands in for PRDownloader's Progress.
package d.d;

public final class g_2 {
    public final long currentBytes;
    public final long totalBytes;

    public g_2(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
