/*
 * Builds TocInteractor instances from three providers: a DatabaseRepository, a TocMapper and a
 * StoryPlainContentsInteractor. The constructor and create only store them. get resolves each one
 * and hands the results to newInstance, which calls the TocInteractor constructor in the same
 * order.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.data.database.mapper.TocMapper;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Provider;

public final class TocInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<TocMapper> tocMapperProvider;
    /**
     * Supplies another interactor rather than a repository, so building a TocInteractor also runs
     * whatever this provider does to produce a StoryPlainContentsInteractor.
     */
    private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;

    public TocInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<TocMapper> tocMapperProvider, Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.tocMapperProvider = tocMapperProvider;
        this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
    }

    public static TocInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<TocMapper> tocMapperProvider, Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
        return new TocInteractor_Factory(databaseRepositoryProvider, tocMapperProvider, storyPlainContentsInteractorProvider);
    }

    public static TocInteractor newInstance(DatabaseRepository databaseRepository, TocMapper tocMapper, StoryPlainContentsInteractor storyPlainContentsInteractor) {
        return new TocInteractor(databaseRepository, tocMapper, storyPlainContentsInteractor);
    }

    @Override
    public TocInteractor get() {
        // Resolves the database, mapper and contents providers left to right and returns a new
        // TocInteractor on each call.
        return newInstance(databaseRepositoryProvider.get(), tocMapperProvider.get(), storyPlainContentsInteractorProvider.get());
    }
}
