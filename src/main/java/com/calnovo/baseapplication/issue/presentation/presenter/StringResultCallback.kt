package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Passes the string result straight through to the wrapped success callback.
 */
internal class StringResultCallback(
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onSuccess.invoke(it)
    }
}
