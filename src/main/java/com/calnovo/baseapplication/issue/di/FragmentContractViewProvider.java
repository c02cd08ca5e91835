/*
 * Supplies a FilterView by taking the Fragment from its provider and handing it to the issue
 * filter module's companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import androidx.fragment.app.Fragment;

import app.presentation.FilterView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentContractViewProvider implements Provider<FilterView> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentContractViewProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterView get() {
    return provideView(fragmentProvider.get());
  }

  public static FragmentContractViewProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentContractViewProvider(fragmentProvider);
  }

  /**
   * Static so it can be called without a factory instance; a null result from the module throws
   * NullPointerException rather than being injected.
   */
  public static FilterView provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(IssueFilterModule.Companion.provideView(fragment));
  }
}
