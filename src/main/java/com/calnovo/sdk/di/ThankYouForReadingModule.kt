/*
 * Dagger module that wires the thank-you-for-reading screen: the presenter is bound as the
 * contract's view actions, and the view is the injected Fragment cast to the contract's View.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ThankYouForReadingModule {

    @Binds
    abstract fun bindPresenter(presenter: ThankYouForReadingPresenter): ThankYouForReadingContract.ViewActions

    @Module
    companion object {
        /**
         * The cast fails with ClassCastException at injection time if the bound Fragment does not
         * implement ThankYouForReadingContract.View.
         */
        @Provides
        fun provideView(fragment: Fragment): ThankYouForReadingContract.View =
                fragment as ThankYouForReadingContract.View
    }
}
