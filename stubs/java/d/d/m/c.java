// Stands in for PRDownloader's DownloadRunnable: downloads the request's URL into its folder and
// file, with the listeners called on the main thread.
package d.d.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class c implements Runnable {
    private final d.d.n.a request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public c(d.d.n.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        d.d.n.a r = request;
        r.p = d.d.h_2.RUNNING;
        main.post(() -> {
            if (r.m != null) r.m.a();
        });
        d.d.a error = null;
        try {
            if (r.b_3.isEmpty()) {
                // On a device the empty folder means the read-only root: the file can't be opened.
                throw new IOException("open failed: no folder to write to");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(r.a_4).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code >= 400) {
                    error = new d.d.a("HTTP " + code + " " + connection.getResponseMessage(), true);
                } else {
                    File dir = new File(r.b_3);
                    dir.mkdirs();
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, r.c))) {
                        byte[] buffer = new byte[8192];
                        for (int count; (count = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, count);
                            done += count;
                            if (r.k != null) {
                                d.d.g_2 progress = new d.d.g_2(done, total);
                                main.post(() -> r.k.a(progress));
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            error = new d.d.a(String.valueOf(e), false);
        }
        d.d.a failure = error;
        b.a().a.remove(r.o);
        r.p = failure == null ? d.d.h_2.COMPLETED : d.d.h_2.FAILED;
        main.post(() -> {
            if (r.l == null) return;
            if (failure == null) r.l.a();
            else r.l.b(failure);
        });
    }
}
