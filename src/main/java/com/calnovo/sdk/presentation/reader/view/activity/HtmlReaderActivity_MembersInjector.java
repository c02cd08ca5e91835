/*
 * Sets the mainPresenter field of an HtmlReaderActivity. injectMembers draws a presenter from the
 * stored provider and passes it to the static injectMainPresenter, which writes the field
 * directly.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlReaderActivity_MembersInjector implements MembersInjector<HtmlReaderActivity> {
  private final Provider<HtmlReaderContract.Presenter> mainPresenterProvider;

  public HtmlReaderActivity_MembersInjector(
      Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<HtmlReaderActivity> create(
      Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
    return new HtmlReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(HtmlReaderActivity instance) {
    // Each call draws a new value from the provider, and whatever it returns is stored without any
    // check.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(HtmlReaderActivity instance,
      HtmlReaderContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
