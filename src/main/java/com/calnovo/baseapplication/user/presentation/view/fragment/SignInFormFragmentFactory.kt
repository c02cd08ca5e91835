/*
 * Creates SignInFormFragment instances with their arguments and defines the bundle keys the
 * fragment reads. The email key is added only when an email is given, so the field otherwise
 * starts blank.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle

const val EXTRA_SIGN_IN_PARAM_EMAIL = "email_sign_in"
const val SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"
const val FB_CONNECTION_FAILURE = "CONNECTION_FAILURE"

fun newInstanceOfSignInFormFragment(
    sourceScreen: String,
    email: String? = null
): SignInFormFragment {
    val args = Bundle().apply {
        putString(SIGN_IN_SOURCESCREEN, sourceScreen)
        email?.let { putString(EXTRA_SIGN_IN_PARAM_EMAIL, email) }
    }
    val fragment = SignInFormFragment()
    fragment.arguments = args
    return fragment
}
