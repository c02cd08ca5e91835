/*
 * Dagger members injector that sets StoryViewFragment's presenter field. Unlike the other fragment
 * injectors here, it takes the concrete StoryViewPresenter class rather than a contract interface.
 * injectMembers asks the provider on each call, and the static injectPresenter assigns a presenter
 * the caller already has.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.StoryViewPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoryViewFragment_MembersInjector implements MembersInjector<StoryViewFragment> {
  private final Provider<StoryViewPresenter> presenterProvider;

  public StoryViewFragment_MembersInjector(Provider<StoryViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryViewFragment> create(
      Provider<StoryViewPresenter> presenterProvider) {
    return new StoryViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryViewFragment instance, StoryViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
