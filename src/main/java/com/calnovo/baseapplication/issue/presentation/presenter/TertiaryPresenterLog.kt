package com.calnovo.baseapplication.issue.presentation.presenter

internal object TertiaryPresenterLog {
    /**
     * Tag taken from the thank-you presenter's simple class name.
     */
    val TAG: String = ThankYouPresenter::class.java.simpleName
}
