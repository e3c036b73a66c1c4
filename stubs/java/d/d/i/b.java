// Stands in for PRDownloader's DefaultExecutorSupplier.
package d.d.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b {
    public final ExecutorService a = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "download");
        thread.setDaemon(true);
        return thread;
    });
}
