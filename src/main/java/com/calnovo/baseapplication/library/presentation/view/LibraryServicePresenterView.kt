/*
 * Adds a single call on top of the shared Presenter lifecycle contract.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.core.presentation.presenter.Presenter

/**
 * Presenter contract of the library sync service: runs one sync of the library issues.
 */
interface LibraryServicePresenterView : Presenter {
    fun syncLibrary()
}
