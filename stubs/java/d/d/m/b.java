// Stands in for PRDownloader's DownloadRequestQueue.
package d.d.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class b {
    private static final b INSTANCE = new b();
    public final Map<Integer, d.d.n.a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b a() {
        return INSTANCE;
    }
}
