/*
 * Fills a DeepLinkActivity's presenter field from a Provider of DeepLinkPresenter. injectMembers
 * fetches a presenter and hands it to the static injectPresenter, which writes the field directly.
 */
package com.calnovo.baseapplication.deeplink;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeepLinkActivityMembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkPresenter> presenterProvider;

  public DeepLinkActivityMembersInjector(Provider<DeepLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkPresenter> presenterProvider) {
    return new DeepLinkActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // get() runs on every injection, so a new activity may or may not get a new presenter
    // depending on the provider.
    injectPresenter(instance, presenterProvider.get());
  }
}
