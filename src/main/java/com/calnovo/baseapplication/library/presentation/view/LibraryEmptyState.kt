/*
 * Lets a caller ask whether the library currently holds no items.
 */
package com.calnovo.baseapplication.library.presentation.view

interface LibraryEmptyState {

    fun isEmptyLibrary(): Boolean
}
