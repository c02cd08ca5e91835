/*
 * Fills the injected view in a fixed order: header, size, option rows, then click listeners. Every
 * step is delegated to the view.
 */
package com.calnovo.baseapplication.base.presentation.custom

import javax.inject.Inject

class IssueOptionsPresenterImpl @Inject constructor(
    private val view: IssueOptionsView,
) : IssueOptionsPresenter {
    override fun loadView() {
        view.apply {
            setHeader()
            setIssueSize()
            setOptions()
            setListeners()
        }
    }
}
