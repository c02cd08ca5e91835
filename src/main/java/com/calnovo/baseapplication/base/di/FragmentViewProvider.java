/*
 * Supplies an IssueOptionsView by taking a Fragment from the given provider and passing it to
 * FragmentPresenterModule's provideView.
 */
package com.calnovo.baseapplication.base.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FragmentViewProvider implements Provider<IssueOptionsView> {
    private final Provider<Fragment> fragmentProvider;

    public FragmentViewProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public IssueOptionsView get() {
        // Each call fetches the fragment anew and builds through the module; nothing is kept here.
        return provideView(fragmentProvider.get());
    }

    public static FragmentViewProvider create(Provider<Fragment> fragmentProvider) {
        return new FragmentViewProvider(fragmentProvider);
    }

    public static IssueOptionsView provideView(Fragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException when the module yields null, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(FragmentPresenterModule.Companion.provideView(fragment));
    }
}
