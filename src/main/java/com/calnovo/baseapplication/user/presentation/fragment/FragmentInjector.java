package com.calnovo.baseapplication.user.presentation.fragment;

/**
 * Implemented by the component that fills the fields of an AccountFragment.
 */
public interface FragmentInjector {

    /**
     * Injects the dependencies of the given fragment.
     *
     * @param account fragment to inject
     */
    void injectProfileFragment(AccountFragment account);
}
