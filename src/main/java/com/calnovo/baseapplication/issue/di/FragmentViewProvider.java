/*
 * Supplies a SubscriptionListView by passing the Fragment from its provider to the fragment
 * sharing module's companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import androidx.fragment.app.Fragment;

import app.presentation.SubscriptionListView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentViewProvider implements Provider<SubscriptionListView> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentViewProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionListView get() {
    return provideView(fragmentProvider.get());
  }

  public static FragmentViewProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentViewProvider(fragmentProvider);
  }

  /**
   * Any null the module returns is turned into a NullPointerException here, so consumers never
   * receive a null view.
   */
  public static SubscriptionListView provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentSharingModule.Companion.provideView(fragment));
  }
}
