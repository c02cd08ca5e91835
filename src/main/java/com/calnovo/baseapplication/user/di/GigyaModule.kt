/*
 * Supplies Gigya account bindings for a Fragment component: GigyaAuthenticationServiceImpl
 * implements GigyaAccountApi, the SDK singleton is exposed with a typed account model, and the
 * Fragment serves as AuthErrorView.
 */
package com.calnovo.baseapplication.user.di

import androidx.fragment.app.Fragment
import app.network.api.GigyaAccountApi
import com.gigya.android.sdk.Gigya
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthErrorView
import com.calnovo.services.model.response.GigyaAccountDto
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.auth.gigya.GigyaAuthenticationServiceImpl

@Module
interface GigyaModule {

    @Binds
    fun bindGigyaAuthenticationService(authService: GigyaAuthenticationServiceImpl): GigyaAccountApi

    companion object {

        /**
         * Type erasure means the cast checks only the raw Gigya type, never the GigyaAccountDto
         * argument, hence the suppressed warning.
         */
        @Suppress("UNCHECKED_CAST")
        @Provides
        fun provideGigyaInstance(): Gigya<GigyaAccountDto> = Gigya.getInstance() as Gigya<GigyaAccountDto>

        @Provides
        fun provideSignInContract(fragment: Fragment): AuthErrorView = fragment as AuthErrorView
    }
}
