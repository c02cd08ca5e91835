/*
 * Supplies ReaderCustomizationInteractor objects through the javax.inject Provider interface,
 * using providers for a UserRepository and a ReaderConfigurationRepository. The constructor and
 * create only store the providers, and get resolves both and passes them to newInstance.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ReaderCustomizationInteractor_Factory implements Provider {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

    /**
     * Keeps the providers unresolved, so no repository is obtained until get is called.
     */
    public ReaderCustomizationInteractor_Factory(Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    }

    public static ReaderCustomizationInteractor_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        return new ReaderCustomizationInteractor_Factory(userRepositoryProvider, readerConfigurationRepositoryProvider);
    }

    public static ReaderCustomizationInteractor newInstance(UserRepository userRepository, ReaderConfigurationRepository readerConfigurationRepository) {
        return new ReaderCustomizationInteractor(userRepository, readerConfigurationRepository);
    }

    @Override
    public ReaderCustomizationInteractor get() {
        // The user repository is resolved first, then the reader configuration, and a new
        // interactor is returned each time.
        return newInstance(userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
    }
}
