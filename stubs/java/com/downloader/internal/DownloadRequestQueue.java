// Stands in for PRDownloader's DownloadRequestQueue.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequestQueue {
    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();
    public final Map<Integer, DownloadRequest> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static DownloadRequestQueue getInstance() {
        return INSTANCE;
    }
}
