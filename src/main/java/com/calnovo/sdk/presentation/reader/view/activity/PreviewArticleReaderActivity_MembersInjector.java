/*
 * Sets the mainPresenter field of a PreviewArticleReaderActivity. The provider is kept from
 * construction. On each injectMembers call it supplies a presenter, which the static
 * injectMainPresenter assigns straight to the field.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewArticleReaderActivity_MembersInjector implements MembersInjector<PreviewArticleReaderActivity> {
  private final Provider<PreviewArticleContract.Presenter> mainPresenterProvider;

  public PreviewArticleReaderActivity_MembersInjector(
      Provider<PreviewArticleContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<PreviewArticleReaderActivity> create(
      Provider<PreviewArticleContract.Presenter> mainPresenterProvider) {
    return new PreviewArticleReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewArticleReaderActivity instance) {
    // A value is fetched per injection, and whatever the provider returns is stored unchanged.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(PreviewArticleReaderActivity instance,
      PreviewArticleContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
