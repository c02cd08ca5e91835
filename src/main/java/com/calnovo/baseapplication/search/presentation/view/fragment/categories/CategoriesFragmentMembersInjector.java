/*
 * Fills a CategoriesFragment's injectedPresenter field from a Provider. The constructor and create
 * only store the provider; injectMembers calls get() once per injection and passes the result to
 * the static setter.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories;

import javax.inject.Provider;

import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter;

public final class CategoriesFragmentMembersInjector implements dagger.MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> injectedPresenterProvider;

  public CategoriesFragmentMembersInjector(Provider<CategoriesPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static dagger.MembersInjector<CategoriesFragment> create(
      Provider<CategoriesPresenter> injectedPresenterProvider) {
    return new CategoriesFragmentMembersInjector(injectedPresenterProvider);
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without an injector
   * instance. It writes the field directly, which works because the field is visible within this
   * package.
   */
  public static void injectInjectedPresenter(CategoriesFragment instance,
      CategoriesPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }
}
