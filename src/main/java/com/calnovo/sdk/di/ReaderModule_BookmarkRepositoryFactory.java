/*
 * Builds the BookmarkNetworkRepository from two dependencies, a RetrofitAdapter and a
 * UserRepository. Both come from their own providers on each get() call and are passed to the held
 * ReaderModule's bookmarkRepository. The static bookmarkRepository() lets a caller skip the
 * providers and pass ready instances.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_BookmarkRepositoryFactory implements Provider {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderModule_BookmarkRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookmarkNetworkRepository get() {
    // Java evaluates arguments left to right, so the RetrofitAdapter provider is asked before the
    // UserRepository provider; swapping them changes which dependency is built first.
    return bookmarkRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get());
  }

  public static ReaderModule_BookmarkRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReaderModule_BookmarkRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider);
  }

  public static BookmarkNetworkRepository bookmarkRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    // A null repository throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bookmarkRepository(retrofitAdapter, userRepository));
  }
}
