// Stands in for PRDownloader's Core: holds the executor supplier.
package com.downloader.core;

public final class Core {
    private static final Core INSTANCE = new Core();
    private final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static Core getInstance() {
        return INSTANCE;
    }

    public DefaultExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
