/*
 * Provides ThankYouForReadingInteractor objects from a single DatabaseRepository provider: get
 * resolves it and passes the repository to newInstance, which calls the constructor.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Provider;

public final class ThankYouForReadingInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    /**
     * The provider is stored as given, so a null value fails only when get is called.
     */
    public ThankYouForReadingInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
    }

    public static ThankYouForReadingInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider) {
        return new ThankYouForReadingInteractor_Factory(databaseRepositoryProvider);
    }

    public static ThankYouForReadingInteractor newInstance(DatabaseRepository databaseRepository) {
        return new ThankYouForReadingInteractor(databaseRepository);
    }

    @Override
    public ThankYouForReadingInteractor get() {
        // Returns a new interactor on each call.
        return newInstance(databaseRepositoryProvider.get());
    }
}
