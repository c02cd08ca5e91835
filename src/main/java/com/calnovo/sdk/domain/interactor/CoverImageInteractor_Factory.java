/*
 * Provides CoverImageInteractor objects by resolving a single UserRepository provider in get and
 * handing the result to newInstance, which wraps the constructor.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class CoverImageInteractor_Factory implements Provider {
    private final Provider<UserRepository> userRepositoryProvider;

    public CoverImageInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static CoverImageInteractor_Factory create(Provider<UserRepository> userRepositoryProvider) {
        return new CoverImageInteractor_Factory(userRepositoryProvider);
    }

    public static CoverImageInteractor newInstance(UserRepository userRepository) {
        return new CoverImageInteractor(userRepository);
    }

    @Override
    public CoverImageInteractor get() {
        // A fresh interactor is built each time, and the provider is asked again on every call, so
        // nothing is kept between calls.
        return newInstance(userRepositoryProvider.get());
    }
}
