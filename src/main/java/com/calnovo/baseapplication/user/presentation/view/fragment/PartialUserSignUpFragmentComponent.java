/*
 * Declares the single call that fills a PartialSignUpFragment's injected fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

public interface PartialUserSignUpFragmentComponent {
    void injectPartialUserSignUpFragment(PartialSignUpFragment target);
}
