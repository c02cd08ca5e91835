/*
 * Declares the single call that fills a SignInFormFragment's injected fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

public interface SignInFormFragmentComponent {
    void injectSignInFormFragment(SignInFormFragment target);
}
