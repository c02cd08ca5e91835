package com.calnovo.baseapplication.di

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class AndroidResourcesModule {

    /**
     * Singleton scope means the resolver is fetched from the Application once and shared by every
     * consumer.
     */
    @Provides
    @Singleton
    fun provideContentResolver(application: Application): ContentResolver =
        application.contentResolver

    @Provides
    @Singleton
    fun provideResources(application: Application): Resources =
        application.resources

    @Provides
    @Singleton
    @Named("calnovo_app_prefs")
    fun provideSessionPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("calnovo_app_prefs", Context.MODE_PRIVATE)

    /**
     * This is the store that the library, reader, sharing and sync providers in ApplicationModule
     * request.
     */
    @Provides
    @Singleton
    @Named("calnovo_user_prefs")
    fun provideUserPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE)
}
