/*
 * Pairs the sync service presenter with LibraryServicePresenterView and supplies the service view
 * by casting the Service, which must implement LibraryServiceView or the cast throws
 * ClassCastException.
 */
package com.calnovo.baseapplication.library.di

import android.app.Service
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySyncServicePresenter
import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView

interface LibraryServiceModule {
    fun providePresenter(listingPresenter: LibrarySyncServicePresenter): LibraryServicePresenterView

    companion object {
        fun provideView(service: Service): LibraryServiceView {
            return service as LibraryServiceView
        }
    }
}
