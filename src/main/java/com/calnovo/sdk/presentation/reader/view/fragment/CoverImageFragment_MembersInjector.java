/*
 * Dagger members injector that sets CoverImageFragment's presenter field from a provider of
 * CoverImageContract.ViewActions. injectMembers asks the provider for a value on every call. The
 * static injectPresenter assigns a presenter the caller already has. Both paths write the field
 * directly, so it must be visible from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoverImageFragment_MembersInjector implements MembersInjector<CoverImageFragment> {
  private final Provider<CoverImageContract.ViewActions> presenterProvider;

  public CoverImageFragment_MembersInjector(
      Provider<CoverImageContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoverImageFragment> create(
      Provider<CoverImageContract.ViewActions> presenterProvider) {
    return new CoverImageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoverImageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CoverImageFragment instance,
      CoverImageContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
