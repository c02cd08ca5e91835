/*
 * Declares the single call that fills a SignInFragment's injected fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

public interface SignInFragmentComponent {

    void injectSignInFragment(SignInFragment target);

}
