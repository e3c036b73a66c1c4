// Stands in for PRDownloader's Error: why a download failed.
package d.d;

public final class a {
    public final String message;
    public final boolean isServerError;
    public final boolean isConnectionError;

    public a(String message, boolean serverError) {
        this.message = message;
        isServerError = serverError;
        isConnectionError = !serverError;
    }

    @Override
    public String toString() {
        return "Download failed: " + message;
    }
}
