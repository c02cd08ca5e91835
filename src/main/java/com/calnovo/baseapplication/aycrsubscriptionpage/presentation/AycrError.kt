/*
 * Closed set of error kinds for the subscription offer screen; the activity turns each one into a
 * specific snackbar or dialog.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

sealed class AycrError {
    object GenericError : AycrError()
    object GoogleIapError : AycrError()
    object ItemUnavailableError : AycrError()
    object ItemAlreadyOwnedError : AycrError()
    object BillingUnavailableError : AycrError()
    object NetworkError : AycrError()
    object UnknownError : AycrError()
}
