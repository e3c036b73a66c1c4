// Stands in for PRDownloader's DownloadRequest.
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;

import java.util.concurrent.Future;

public final class DownloadRequest {
    public String a_4;
    public String b_3;
    public String c;
    public OnProgressListener k;
    public OnDownloadListener l;
    public OnStartOrResumeListener m;
    public OnPauseListener n;
    public int o;
    public Status p;
    public int d_4;
    public Future<?> e;

    /**
     * Copies only url, folder and file name. PRDownloader's constructor also takes headers,
     * priority, tag, timeouts and user agent.
     */
    public DownloadRequest(DownloadRequestBuilder builder) {
        a_4 = builder.url;
        b_3 = builder.dirPath;
        c = builder.fileName;
    }
}
