/*
 * Dagger members injector that sets StoryAdViewFragment's presenter field from a provider of
 * StoryAdViewContract.ViewActions. injectMembers asks the provider for a value each time it runs.
 * The static injectPresenter assigns a presenter the caller already holds. The field is written
 * directly, so it must be visible from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoryAdViewFragment_MembersInjector implements MembersInjector<StoryAdViewFragment> {
  private final Provider<StoryAdViewContract.ViewActions> presenterProvider;

  public StoryAdViewFragment_MembersInjector(
      Provider<StoryAdViewContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryAdViewFragment> create(
      Provider<StoryAdViewContract.ViewActions> presenterProvider) {
    return new StoryAdViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryAdViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryAdViewFragment instance,
      StoryAdViewContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
