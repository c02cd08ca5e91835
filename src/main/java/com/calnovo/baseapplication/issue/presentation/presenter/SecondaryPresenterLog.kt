package com.calnovo.baseapplication.issue.presentation.presenter

internal object SecondaryPresenterLog {
    /**
     * Tag taken from the dialog presenter's simple class name.
     */
    val TAG: String = SubscriptionModesDialogPresenter::class.java.simpleName
}
