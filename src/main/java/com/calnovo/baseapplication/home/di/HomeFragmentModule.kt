/*
 * Dagger module for the home fragment that binds StorefrontPresenter to the storefront presenter
 * interface and supplies the injected Fragment, cast, as the StorefrontView.
 */
package com.calnovo.baseapplication.home.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import storefront.StorefrontView
import storefront.StorefrontPresenter as StorefrontViewPresenter

@Module
interface HomeFragmentModule {

    @Binds
    fun bindViewActions(presenter: StorefrontPresenter): StorefrontViewPresenter

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment) = fragment as StorefrontView
    }
}
