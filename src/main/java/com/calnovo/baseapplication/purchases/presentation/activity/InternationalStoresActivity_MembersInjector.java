/*
 * Fills an InternationalStoresActivity's presenter field from a stored provider. Each
 * injectMembers call asks the provider once and writes the result through the static setter. That
 * setter assigns the field directly, so the field must stay visible from this package and must not
 * be final.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import dagger.MembersInjector;
import app.navigation5.NewsstandsPresenter;

import javax.inject.Provider;

public final class InternationalStoresActivity_MembersInjector implements MembersInjector<InternationalStoresActivity> {
  private final Provider<NewsstandsPresenter> presenterProvider;

  public InternationalStoresActivity_MembersInjector(
      Provider<NewsstandsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternationalStoresActivity> create(
      Provider<NewsstandsPresenter> presenterProvider) {
    return new InternationalStoresActivity_MembersInjector(presenterProvider);
  }

  @Override()
  public void injectMembers(InternationalStoresActivity instance) {
    // If the provider throws, the exception propagates and the field keeps its previous value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InternationalStoresActivity instance,
      NewsstandsPresenter presenter) {
    instance.presenter = presenter;
  }
}
