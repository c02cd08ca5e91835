/*
 * Supplies a Kotlin function reference that yields a List of StoryView, derived from a
 * SearchResultsInteractor. get() pulls the interactor from its provider and passes it to
 * StoriesResultsModule's companion provideSearchFunction. A null function from the module is
 * rejected with a NullPointerException by checkNotNullFromProvides.
 */
package com.calnovo.baseapplication.search.di;

import com.calnovo.baseapplication.search.domain.SearchResultsInteractor;

import content.feed.StoryView;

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
public final class StoriesSearchFunctionFactory implements Provider<KFunction<List<StoryView>>> {
  private final Provider<SearchResultsInteractor> interactorProvider;

  public StoriesSearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public KFunction<List<StoryView>> get() {
    // The interactor is looked up on each get(), so every returned function is built from the
    // interactor current at that call.
    return provideSearchFunction(interactorProvider.get());
  }

  public static StoriesSearchFunctionFactory create(
      Provider<SearchResultsInteractor> interactorProvider) {
    return new StoriesSearchFunctionFactory(interactorProvider);
  }

  // Usable without a factory when the caller already holds an interactor.
  public static KFunction<List<StoryView>> provideSearchFunction(SearchResultsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(StoriesResultsModule.Companion.provideSearchFunction(interactor));
  }
}
