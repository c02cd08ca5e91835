/*
 * Declares the single call that fills a SignUpFragment's injected fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

public interface SignUpFormFragmentComponent {
    void injectSignUpFormFragment(SignUpFragment target);
}
