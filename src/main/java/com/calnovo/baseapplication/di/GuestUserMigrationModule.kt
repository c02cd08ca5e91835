/*
 * Makes a single content-owner migration repository available app-wide. It is built over whatever
 * DatabaseRepository binding the graph supplies, so migration work runs against the same database
 * as other SDK data access.
 */
package com.calnovo.baseapplication.di

import com.calnovo.sdk.data.database.ContentOwnerMigrationRepositoryImpl
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Binds the SDK's [ContentOwnerMigrationRepositoryImpl], backed by the [DatabaseRepository],
 * into the dependency graph.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class GuestUserMigrationModule {

    /**
     * Singleton scope means every injection site shares one repository instead of opening separate
     * ones.
     */
    @Provides
    @Singleton
    internal fun providesOwnerMigrationRepository(
        databaseRepository: DatabaseRepository
    ): ContentOwnerMigrationRepository = ContentOwnerMigrationRepositoryImpl(databaseRepository)
}
