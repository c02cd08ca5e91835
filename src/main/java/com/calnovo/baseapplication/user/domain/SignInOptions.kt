/*
 * Lists the option strings that AuthOptionsInteractor's sign-in filter keeps.
 */
package com.calnovo.baseapplication.user.domain

object SignInOptions {
    val SIGN_IN_OPTIONS = arrayListOf(
        "facebook",
        "signin_label",
        "auth0",
        "gigya_signin_label"
    )
}
