/*
 * Provides a ConnectivityReceiver to each injected Service, wiring that service in as the
 * receiver's listener. The provider is in a companion object because a Dagger interface module
 * cannot hold concrete @Provides bodies itself.
 */
package com.calnovo.baseapplication.di

import android.app.Service

import app.network.ConnectivityListener
import app.network.ConnectivityReceiver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

@Module
@InstallIn(ServiceComponent::class)
interface ConnectivityModule {

    companion object {
        /**
         * The cast throws ClassCastException if the injecting service does not implement
         * ConnectivityListener. Every service in the graph that asks for a receiver must implement
         * that interface.
         */
        @Provides
        fun provideReceiver(service: Service): ConnectivityReceiver =
            ConnectivityReceiver(service as ConnectivityListener)
    }
}
