/*
 * Sets the storefront fragment's presenter field from a Provider; injectMembers fetches a value on
 * each call, and the static injectPresenter lets a caller assign a presenter directly.
 */
package com.calnovo.baseapplication.home.presentation.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import storefront.StorefrontPresenter;

public final class StorefrontFragment_MembersInjector implements MembersInjector<StorefrontFragment> {
  private final Provider<StorefrontPresenter> presenterProvider;

  public StorefrontFragment_MembersInjector(Provider<StorefrontPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StorefrontFragment> create(
      Provider<StorefrontPresenter> presenterProvider) {
    return new StorefrontFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    // Whether get returns a new or a shared presenter depends on how the Provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontPresenter presenter) {
    instance.presenter = presenter;
  }
}
