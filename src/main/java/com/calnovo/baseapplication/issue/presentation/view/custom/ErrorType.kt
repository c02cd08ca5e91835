/*
 * Because the class is sealed, a when over ErrorType can be exhaustive without an else branch.
 * Each object carries no data, only its identity.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

/**
 * Errors the magazine profile shows; each one has its own message on the screen.
 */
sealed class ErrorType {
    object Unexpected : ErrorType()
    object Network : ErrorType()
    object GoogleIap : ErrorType()
    object MagazineSubscription : ErrorType()
    object BillingUnavailable : ErrorType()
    object ItemAlreadyOwned : ErrorType()
    object ItemUnavailable : ErrorType()
    object Checkout : ErrorType()
    object ForbiddenDownload : ErrorType()
    object FollowPublication : ErrorType()
}
