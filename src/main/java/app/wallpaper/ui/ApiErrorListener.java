/*
 * Shared failure listener for an API call task that prints a fixed line to standard output. The
 * exception itself is not printed.
 */
package app.wallpaper.ui;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.PrintStream;

public final class ApiErrorListener implements OnFailureListener {
    public static final ApiErrorListener INSTANCE = new ApiErrorListener();

    @Override
    public final void onFailure(Exception exc) {
        PrintStream printStream = System.out;
        printStream.println("Error while call API");
    }
}
