// Stands in for PRDownloader's Status.
package d.d;

public enum h_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
