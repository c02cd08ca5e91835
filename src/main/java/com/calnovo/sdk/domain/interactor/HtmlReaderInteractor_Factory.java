/*
 * Builds HtmlReaderInteractor instances from three providers, for the database, user and reader
 * configuration repositories. The constructor and create only store the providers. get resolves
 * them and passes the results to newInstance, which keeps the same parameter order as the
 * HtmlReaderInteractor constructor.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class HtmlReaderInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

    /**
     * No checks are made here, so a null provider surfaces as a NullPointerException on the first
     * get.
     */
    public HtmlReaderInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    }

    public static HtmlReaderInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        return new HtmlReaderInteractor_Factory(databaseRepositoryProvider, userRepositoryProvider, readerConfigurationRepositoryProvider);
    }

    public static HtmlReaderInteractor newInstance(DatabaseRepository databaseRepository, UserRepository userRepository, ReaderConfigurationRepository readerConfigurationRepository) {
        return new HtmlReaderInteractor(databaseRepository, userRepository, readerConfigurationRepository);
    }

    @Override
    public HtmlReaderInteractor get() {
        // Resolves the three providers in argument order and returns a new interactor on each
        // call. The order must match newInstance: database, then user, then reader configuration.
        return newInstance(databaseRepositoryProvider.get(), userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
    }
}
