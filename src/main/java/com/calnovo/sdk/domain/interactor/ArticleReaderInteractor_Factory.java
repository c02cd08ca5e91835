/*
 * Builds ArticleReaderInteractor instances from a UserRepository provider and a
 * FileSystemRepository provider, exposed through the javax.inject Provider interface. get resolves
 * both providers and passes the results to newInstance, which callers that already hold the
 * repositories may use on its own.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ArticleReaderInteractor_Factory implements Provider {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    public ArticleReaderInteractor_Factory(Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    }

    public static ArticleReaderInteractor_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        return new ArticleReaderInteractor_Factory(userRepositoryProvider, fileSystemRepositoryProvider);
    }

    public static ArticleReaderInteractor newInstance(UserRepository userRepository, FileSystemRepository fileSystemRepository) {
        return new ArticleReaderInteractor(userRepository, fileSystemRepository);
    }

    @Override
    public ArticleReaderInteractor get() {
        // Resolves the user repository before the file system repository, and returns a new
        // interactor on every call.
        return newInstance(userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
    }
}
