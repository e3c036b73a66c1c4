// Stands in for PRDownloader's DownloadRunnable: downloads the request's URL into its folder and
// file, with the listeners called on the main thread.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadRunnable implements Runnable {
    private final DownloadRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        DownloadRequest r = request;
        r.p = Status.RUNNING;
        main.post(() -> {
            if (r.m != null) r.m.onStartOrResume();
        });
        Error error = null;
        try {
            if (r.b_3.isEmpty()) {
                // On a device the empty folder means the read-only root: the file can't be opened.
                throw new IOException("open failed: no folder to write to");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(r.a_4).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code >= 400) {
                    error = new Error("HTTP " + code + " " + connection.getResponseMessage(), true);
                } else {
                    File dir = new File(r.b_3);
                    dir.mkdirs();
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, r.c))) {
                        byte[] buffer = new byte[8192];
                        // Nothing in this loop checks for pause or cancel, which PRDownloader's
                        // loop stops on.
                        for (int count; (count = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, count);
                            done += count;
                            if (r.k != null) {
                                Progress progress = new Progress(done, total);
                                main.post(() -> r.k.onProgress(progress));
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            error = new Error(String.valueOf(e), false);
        }
        Error failure = error;
        DownloadRequestQueue.getInstance().a.remove(r.o);
        r.p = failure == null ? Status.COMPLETED : Status.FAILED;
        main.post(() -> {
            if (r.l == null) return;
            if (failure == null) r.l.onDownloadComplete();
            else r.l.onError(failure);
        });
    }
}
