/*
 * Dagger members injector that sets ThankYouForReadingFragment's presenter field from a provider
 * of ThankYouForReadingContract.ViewActions. injectMembers asks the provider for a value on every
 * call. The static injectPresenter writes a presenter the caller already holds. Both paths assign
 * the field directly, so it must be visible from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThankYouForReadingFragment_MembersInjector implements MembersInjector<ThankYouForReadingFragment> {
  private final Provider<ThankYouForReadingContract.ViewActions> presenterProvider;

  public ThankYouForReadingFragment_MembersInjector(
      Provider<ThankYouForReadingContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThankYouForReadingFragment> create(
      Provider<ThankYouForReadingContract.ViewActions> presenterProvider) {
    return new ThankYouForReadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThankYouForReadingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThankYouForReadingFragment instance,
      ThankYouForReadingContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
