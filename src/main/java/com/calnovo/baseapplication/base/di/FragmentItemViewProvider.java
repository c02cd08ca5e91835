/*
 * Supplies a LatestIssueView by taking a Fragment from the given provider and passing it to
 * FragmentViewModule's provideView.
 */
package com.calnovo.baseapplication.base.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.base.presentation.view.LatestIssueView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FragmentItemViewProvider implements Provider<LatestIssueView> {
    private final Provider<Fragment> fragmentProvider;

    public FragmentItemViewProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LatestIssueView get() {
        // The fragment is fetched again on every call and the result is not cached.
        return provideView(fragmentProvider.get());
    }

    public static FragmentItemViewProvider create(Provider<Fragment> fragmentProvider) {
        return new FragmentItemViewProvider(fragmentProvider);
    }

    public static LatestIssueView provideView(Fragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(FragmentViewModule.Companion.provideView(fragment));
    }
}
