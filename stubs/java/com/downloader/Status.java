// Stands in for PRDownloader's Status.
package com.downloader;

public enum Status {
    /**
     * PRDownloader's Status also has PAUSED, CANCELLED and UNKNOWN.
     */
    QUEUED, RUNNING, COMPLETED, FAILED
}
