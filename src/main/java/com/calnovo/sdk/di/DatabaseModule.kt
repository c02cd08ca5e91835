/*
 * Dagger module that binds DatabaseRepositoryImpl as the DatabaseRepository, with @Singleton so
 * one instance is shared across the component.
 */
package com.calnovo.sdk.di

import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DatabaseModule {

    @Singleton
    @Binds
    fun bindDatabaseRepository(infrastructureDatabaseRepository: DatabaseRepositoryImpl): DatabaseRepository
}
