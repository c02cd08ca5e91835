/*
 * Dagger module for the cover image screen that binds CoverImagePresenter to the ViewActions
 * contract and supplies the view by casting the injected Fragment.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment
import com.calnovo.sdk.presentation.reader.CoverImagePresenter
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class CoverImageModule {

    @Binds
    abstract fun bindPresenter(access: CoverImagePresenter): CoverImageContract.ViewActions

    companion object {

        @Provides
        fun provideReadAdView(fragment: Fragment): CoverImageContract.View {
            // The fragment must implement CoverImageContract.View, or this cast throws
            // ClassCastException.
            return fragment as CoverImageContract.View
        }
    }
}
