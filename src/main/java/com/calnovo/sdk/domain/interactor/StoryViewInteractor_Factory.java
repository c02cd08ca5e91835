/*
 * Supplies StoryViewInteractor instances from providers of the database, user and file system
 * repositories. get resolves them and forwards the results to newInstance, which calls the
 * StoryViewInteractor constructor in the same order.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class StoryViewInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    public StoryViewInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    }

    public static StoryViewInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        return new StoryViewInteractor_Factory(databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider);
    }

    /**
     * Takes the user repository before the file system repository, the reverse of
     * StoryAdViewInteractor_Factory.newInstance. The two parameters have different types, so
     * swapping them fails to compile rather than misbehaving.
     */
    public static StoryViewInteractor newInstance(DatabaseRepository databaseRepository, UserRepository userRepository, FileSystemRepository fileSystemRepository) {
        return new StoryViewInteractor(databaseRepository, userRepository, fileSystemRepository);
    }

    @Override
    public StoryViewInteractor get() {
        // Each call obtains fresh values from all three providers, database first, and returns a
        // new interactor.
        return newInstance(databaseRepositoryProvider.get(), userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
    }
}
