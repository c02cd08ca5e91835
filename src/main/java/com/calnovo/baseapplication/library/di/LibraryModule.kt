/*
 * Pairs the library presenter and tracker implementations with their interface types and supplies
 * the library view and the source screen name.
 */
package com.calnovo.baseapplication.library.di

import android.app.Application
import androidx.fragment.app.Fragment
import app.library.tracking.LibraryTracker
import app.library.tracking.LibraryTrackerImpl
import com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.sdk.R
import javax.inject.Named

interface LibraryModule {

    fun bindPresenter(listingPresenter: LibraryPresenter): LibraryPresenterView

    fun bindTracker(libraryTrackerImpl: LibraryTrackerImpl): LibraryTracker

    companion object {

        /**
         * The librarySourceScreen qualifier tells this String apart from other String bindings;
         * its value is a string resource from the com.calnovo.sdk resources.
         */
        @Named("librarySourceScreen")
        fun provideLibrarySourceScreen(context: Application): String {
            return context.getString(R.string.zsdk_an_value_sourcescreen_library)
        }

        /**
         * The fragment must implement LibraryView or the cast throws ClassCastException.
         */
        fun provideView(fragment: Fragment): LibraryView {
            return fragment as LibraryView
        }
    }
}
