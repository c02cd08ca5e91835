/*
 * Creates a SignInFragment whose arguments store the title, source screen and full-height flag
 * under the keys the fragment reads, and defines the position value meaning no button was found.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle

const val NOT_FOUND_POSITION = -1

fun newInstanceOfSignInFragment(title: String, sourceScreen: String, expandHeight: Boolean = false) = SignInFragment().apply {
    arguments = Bundle().apply {
        putString("sign_in_title", title)
        putString("sign_in_process_source_screen", sourceScreen)
        putBoolean("expand_height", expandHeight)
    }
}
