// Stands in for PRDownloader's Error: why a download failed.
package com.downloader;

public final class Error {
    public final String message;
    public final boolean isServerError;
    public final boolean isConnectionError;

    public Error(String message, boolean serverError) {
        this.message = message;
        isServerError = serverError;
        // Exactly one flag is true here, while in PRDownloader both default to false and are set
        // separately.
        isConnectionError = !serverError;
    }

    @Override
    public String toString() {
        return "Download failed: " + message;
    }
}
