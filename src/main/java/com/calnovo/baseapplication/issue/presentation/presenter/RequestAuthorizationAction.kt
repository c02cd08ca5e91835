/*
 * Zero-argument action that simply invokes the presenter's requestAuthorization function.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

internal class RequestAuthorizationAction(private val presenter: MagazineProfilePresenter):
    () -> Unit {

    override fun invoke() {
        presenter.requestAuthorization.invoke()
    }
}
