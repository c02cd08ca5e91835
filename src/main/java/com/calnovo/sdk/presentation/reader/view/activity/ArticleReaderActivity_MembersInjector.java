/*
 * Fills the mainPresenter field of an ArticleReaderActivity that already exists. injectMembers
 * takes one presenter from the provider and passes it to the static injectMainPresenter, which
 * writes the field directly.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleReaderActivity_MembersInjector implements MembersInjector<ArticleReaderActivity> {
  private final Provider<ArticleReaderContract.Presenter> mainPresenterProvider;

  public ArticleReaderActivity_MembersInjector(
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ArticleReaderActivity> create(
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    return new ArticleReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleReaderActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(ArticleReaderActivity instance,
      ArticleReaderContract.Presenter mainPresenter) {
    // This is a plain field write, so the field must be reachable from this package and must not
    // be final. A second call replaces any presenter already set.
    instance.mainPresenter = mainPresenter;
  }
}
