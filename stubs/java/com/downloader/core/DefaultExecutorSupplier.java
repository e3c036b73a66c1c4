// Stands in for PRDownloader's DefaultExecutorSupplier.
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultExecutorSupplier {
    /**
     * A fixed three-thread daemon pool, where PRDownloader sizes its download pool from the
     * processor count.
     */
    private final ExecutorService downloadTasks = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "download");
        thread.setDaemon(true);
        return thread;
    });

    public ExecutorService forDownloadTasks() {
        return downloadTasks;
    }
}
