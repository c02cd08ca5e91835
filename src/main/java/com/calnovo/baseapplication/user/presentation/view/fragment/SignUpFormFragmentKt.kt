/*
 * Creates a SignUpFragment and packs its options into the arguments bundle: the source screen is
 * always stored, and email and account id only when they are non-null.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle

private const val KEY_CONFIRM_PASSWORD_VISIBILITY = "KEY_CONFIRM_PASSWORD_VISIBILITY"

private const val KEY_PASSWORD_VISIBILITY = "KEY_PASSWORD_VISIBILITY"

fun newInstanceOfSignUpFormFragment(
    sourceScreen: String,
    email: String? = null,
    accountId: String? = null,
    namesFields: Boolean = false
): SignUpFragment {
    val fragment = SignUpFragment()
    val arguments = Bundle().apply {
        putString("SIGN_UP_SOURCESCREEN", sourceScreen)
        email?.let { putString("email", it) }
        accountId?.let { putString("account_id", it) }
        // The flag is carried by whether the key exists: true adds it, and false leaves it out of
        // the bundle.
        if (namesFields) {
            putString("namesFields", "")
        }
    }
    fragment.arguments = arguments
    return fragment
}

val TAG: String = SignUpFragment::class.java.simpleName
