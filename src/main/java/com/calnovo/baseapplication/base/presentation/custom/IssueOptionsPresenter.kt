/*
 * Presenter that fills the options sheet when asked to load its view.
 */
package com.calnovo.baseapplication.base.presentation.custom

interface IssueOptionsPresenter {
    fun loadView()
}
