/*
 * Supplies ReaderSearchRepositoryImpl objects through the javax.inject Provider interface. The
 * factory keeps three providers: one for the HTML cleaner, one for the database repository and one
 * for the file-system repository. Each get() call asks every provider for a value and hands the
 * three values to newInstance, which calls the repository constructor. Whether those dependencies
 * are shared or freshly built is decided by the providers passed in, not by this class.
 */
package com.calnovo.sdk.domain.repository;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;

import javax.inject.Provider;

public final class ReaderSearchRepositoryImpl_Factory implements Provider<ReaderSearchRepositoryImpl> {
    private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    public ReaderSearchRepositoryImpl_Factory(
        Provider<HtmlCleanerInteractor> htmlCleanerProvider,
        Provider<DatabaseRepository> databaseRepositoryProvider,
        Provider<FileSystemRepository> fileSystemRepositoryProvider
    ) {
        this.htmlCleanerProvider = htmlCleanerProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    }

    /**
     * Stores the providers exactly as the constructor does, without calling any of them, so no
     * dependency is built until get() runs.
     */
    public static ReaderSearchRepositoryImpl_Factory create(
        Provider<HtmlCleanerInteractor> htmlCleanerProvider,
        Provider<DatabaseRepository> databaseRepositoryProvider,
        Provider<FileSystemRepository> fileSystemRepositoryProvider
    ) {
        return new ReaderSearchRepositoryImpl_Factory(htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
    }

    public static ReaderSearchRepositoryImpl newInstance(
        HtmlCleanerInteractor htmlCleaner,
        DatabaseRepository databaseRepository,
        FileSystemRepository fileSystemRepository
    ) {
        return new ReaderSearchRepositoryImpl(htmlCleaner, databaseRepository,
            fileSystemRepository);
    }

    @Override
    public ReaderSearchRepositoryImpl get() {
        // The providers are queried on every call and nothing is cached here, so each get()
        // returns a new ReaderSearchRepositoryImpl.
        return newInstance(htmlCleanerProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
    }
}
