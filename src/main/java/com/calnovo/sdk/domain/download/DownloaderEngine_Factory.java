/*
 * Supplies DownloaderEngine instances through the javax.inject Provider contract, built from four
 * repository providers held in fields. A caller either constructs the factory or calls create with
 * the providers, then calls get, which resolves each provider and hands the four results to
 * newInstance. newInstance can also be called on its own when the repositories are already at
 * hand.
 */
package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

public final class DownloaderEngine_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    private final Provider<ReaderSearchRepository> searchRepositoryProvider;

    /**
     * Stores the providers without resolving or null-checking them, so a null provider fails only
     * later, with a NullPointerException when get runs.
     */
    public DownloaderEngine_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static DownloaderEngine_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
        return new DownloaderEngine_Factory(databaseRepositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
    }

    /**
     * Passes the arguments to the DownloaderEngine constructor in the same order as the
     * parameters, and keeps nothing between calls.
     */
    public static DownloaderEngine newInstance(DatabaseRepository databaseRepository, ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
        return new DownloaderEngine(databaseRepository, connectivityRepository, fileSystemRepository, searchRepository);
    }

    @Override
    public DownloaderEngine get() {
        // Each call resolves all four providers again, left to right in argument order, and builds
        // a new DownloaderEngine. Whether engines share repositories depends on what those
        // providers return.
        return newInstance(databaseRepositoryProvider.get(), connectivityRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
    }
}
