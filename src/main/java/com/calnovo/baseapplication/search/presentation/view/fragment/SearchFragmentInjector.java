package com.calnovo.baseapplication.search.presentation.view.fragment;

/**
 * Lets a component inject a SearchFragment's members.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment injectedFragment);
}
