/*
 * Calls a presenter makes on the home screen for navigation, errors, blocking progress, reloading
 * tabs and opening the reader.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

interface HomeView {

    fun goToLibrary()

    fun openStorefront()

    fun showUnexpectedError()

    fun hideBlockingProgress()

    fun showBlockingProgress()

    fun reloadAllTabs()

    fun openReader(publicationId: Int, issueId: Int, pageId: Int?, articleId: Int?)
}
