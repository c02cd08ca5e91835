/*
 * Builds StoryAdViewInteractor instances from database, file system and user repository providers.
 * get resolves each provider and hands the three values to newInstance, which passes them to the
 * constructor unchanged and in the same order.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class StoryAdViewInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The order here is database, file system, user. StoryViewInteractor_Factory uses a different
     * order, so arguments cannot be copied between the two factories without checking.
     */
    public StoryAdViewInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static StoryAdViewInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new StoryAdViewInteractor_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider);
    }

    public static StoryAdViewInteractor newInstance(DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, UserRepository userRepository) {
        return new StoryAdViewInteractor(databaseRepository, fileSystemRepository, userRepository);
    }

    @Override
    public StoryAdViewInteractor get() {
        // Resolves the three providers on every call and builds a new interactor each time.
        return newInstance(databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
