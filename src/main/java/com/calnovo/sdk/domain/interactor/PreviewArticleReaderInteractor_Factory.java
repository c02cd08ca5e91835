/*
 * Builds PreviewArticleReaderInteractor instances from providers of a UserRepository, an
 * AnalyticsTracker and a FileSystemRepository. get resolves the three and forwards them to
 * newInstance, which calls the constructor with the same parameter order.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import analytics4.AnalyticsTracker;

import javax.inject.Provider;

public final class PreviewArticleReaderInteractor_Factory implements Provider {
    private final Provider<UserRepository> userRepositoryProvider;
    /**
     * Supplies the AnalyticsTracker that becomes the interactor's second constructor argument.
     */
    private final Provider<AnalyticsTracker> analyticsRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    public PreviewArticleReaderInteractor_Factory(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    }

    public static PreviewArticleReaderInteractor_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        return new PreviewArticleReaderInteractor_Factory(userRepositoryProvider, analyticsRepositoryProvider, fileSystemRepositoryProvider);
    }

    public static PreviewArticleReaderInteractor newInstance(UserRepository userRepository, AnalyticsTracker analyticsRepository, FileSystemRepository fileSystemRepository) {
        return new PreviewArticleReaderInteractor(userRepository, analyticsRepository, fileSystemRepository);
    }

    @Override
    public PreviewArticleReaderInteractor get() {
        // Resolves the user, analytics and file system providers in that order and builds a new
        // interactor on every call. This factory caches no instance.
        return newInstance(userRepositoryProvider.get(), analyticsRepositoryProvider.get(), fileSystemRepositoryProvider.get());
    }
}
