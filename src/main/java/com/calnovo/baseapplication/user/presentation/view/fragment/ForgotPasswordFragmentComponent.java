/*
 * Declares the single call that fills a ForgotPasswordFragment's injected fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

public interface ForgotPasswordFragmentComponent {
    void injectForgotPasswordFragment(ForgotPasswordFragment target);
}
