package com.calnovo.baseapplication.search.di;

import com.calnovo.baseapplication.search.domain.SearchResultsInteractor;

import app.subscription.Issue;

import java.util.List;

import javax.inject.Provider;

import reflect.e_2;
import checks.NullChecks;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicationsSearchFunctionFactory implements Provider<e_2<List<Issue>>> {
  private final Provider<SearchResultsInteractor> interactorProvider;

  public PublicationsSearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public e_2<List<Issue>> get() {
    return provideSearchFunction(interactorProvider.get());
  }

  public static PublicationsSearchFunctionFactory create(
      Provider<SearchResultsInteractor> interactorProvider) {
    return new PublicationsSearchFunctionFactory(interactorProvider);
  }

  public static e_2<List<Issue>> provideSearchFunction(SearchResultsInteractor interactor) {
    // The module's result is checked for null here, so a null function fails during injection
    // instead of when a search runs.
    return NullChecks.checkNotNullFromProvides(PublicationsResultsModule.Companion.provideSearchFunction(interactor));
  }
}
