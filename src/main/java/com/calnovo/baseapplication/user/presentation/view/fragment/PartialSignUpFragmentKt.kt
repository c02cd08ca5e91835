/*
 * Builds a PartialSignUpFragment whose arguments bundle carries the source screen under
 * PARTIAL_SIGN_UP_SOURCESCREEN, where the fragment can read it back.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle

const val PARTIAL_SIGN_UP_SOURCESCREEN = "PARTIAL_SIGN_UP_SOURCESCREEN"

fun newInstanceOfPartialSignUpFragment(sourceScreen: String): PartialSignUpFragment {
    val partialSignUpFragment = PartialSignUpFragment()
    val arguments = Bundle().apply {
        putString(PARTIAL_SIGN_UP_SOURCESCREEN, sourceScreen)
    }
    partialSignUpFragment.arguments = arguments
    return partialSignUpFragment
}
