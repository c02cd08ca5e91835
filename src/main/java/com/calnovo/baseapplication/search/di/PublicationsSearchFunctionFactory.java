/*
 * Supplies a Kotlin function reference whose result is a List of Issue, built from a
 * SearchResultsInteractor. get() pulls the interactor from its provider and hands it to
 * PublicationsResultsModule's companion provideSearchFunction. Dagger's checkNotNullFromProvides
 * turns a null function into a NullPointerException.
 */
package com.calnovo.baseapplication.search.di;

import com.calnovo.baseapplication.search.domain.SearchResultsInteractor;

import app.subscription.Issue;

import java.util.List;

import javax.inject.Provider;

import kotlin.reflect.KFunction;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicationsSearchFunctionFactory implements Provider<KFunction<List<Issue>>> {
  private final Provider<SearchResultsInteractor> interactorProvider;

  public PublicationsSearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public KFunction<List<Issue>> get() {
    // A new lookup of the interactor happens on each get(), so the returned function is bound to
    // whichever interactor the provider gives at that moment.
    return provideSearchFunction(interactorProvider.get());
  }

  public static PublicationsSearchFunctionFactory create(
      Provider<SearchResultsInteractor> interactorProvider) {
    return new PublicationsSearchFunctionFactory(interactorProvider);
  }

  // Callable without a factory instance when an interactor is already at hand.
  public static KFunction<List<Issue>> provideSearchFunction(SearchResultsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(PublicationsResultsModule.Companion.provideSearchFunction(interactor));
  }
}
