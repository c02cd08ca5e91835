/*
 * Dagger members injector that sets TocLayout's presenter field from a provider of
 * TocContract.ViewActions. injectMembers asks the provider for a value on every call. The static
 * injectPresenter assigns a presenter that the caller already holds. The field must be visible
 * from this package for the assignment to compile.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TocLayout_MembersInjector implements MembersInjector<TocLayout> {
  private final Provider<TocContract.ViewActions> presenterProvider;

  public TocLayout_MembersInjector(Provider<TocContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TocLayout> create(
      Provider<TocContract.ViewActions> presenterProvider) {
    return new TocLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TocLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TocLayout instance, TocContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
