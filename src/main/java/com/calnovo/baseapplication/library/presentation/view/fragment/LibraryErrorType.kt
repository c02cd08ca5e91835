/*
 * Closed set of three library error kinds, carried by LibraryViewState.ErrorState.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

sealed class LibraryErrorType {
    object ServerError : LibraryErrorType()
    object UnknownError : LibraryErrorType()
    object ConnectionError : LibraryErrorType()
}
