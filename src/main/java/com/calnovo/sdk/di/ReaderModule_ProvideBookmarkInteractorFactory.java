/*
 * Builds a BookmarkInteractor on demand by resolving six dependency providers and handing their
 * values to ReaderModule.provideBookmarkInteractor. The constructor and create only store the
 * module and the providers, and nothing is resolved until get runs. Each get call asks every
 * provider for a value and calls the module method again, so this class keeps no instance of its
 * own between calls. A null from the module method is turned into an exception by the static
 * helper rather than handed to callers.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideBookmarkInteractorFactory
    implements Provider<BookmarkInteractor> {
  /**
   * Module whose provideBookmarkInteractor method does the actual construction; it is held by
   * reference, so any state it keeps is shared with every other factory given the same module.
   */
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_ProvideBookmarkInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bookmarkNetworkRepositoryProvider = bookmarkNetworkRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoPreferencesManagerProvider = calnovoPreferencesManagerProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order user,
   * database, bookmark network, file system, preferences, API configuration; if one throws, the
   * later ones are never asked.
   */
  @Override
  public BookmarkInteractor get() {
    return provideBookmarkInteractor(module, userRepositoryProvider.get(), databaseRepositoryProvider.get(), bookmarkNetworkRepositoryProvider.get(), fileSystemRepositoryProvider.get(), calnovoPreferencesManagerProvider.get(), apiConfigurationProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven arguments in the same order and
   * resolving nothing itself.
   */
  public static ReaderModule_ProvideBookmarkInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_ProvideBookmarkInteractorFactory(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkNetworkRepositoryProvider, fileSystemRepositoryProvider, calnovoPreferencesManagerProvider, apiConfigurationProvider);
  }

  /**
   * Lets callers that already hold the six dependencies get the interactor without wrapping them
   * in providers; checkNotNullFromProvides throws a NullPointerException when the module returns
   * null and otherwise passes the value through unchanged.
   */
  public static BookmarkInteractor provideBookmarkInteractor(ReaderModule instance,
      UserRepository userRepository, DatabaseRepository databaseRepository,
      BookmarkNetworkRepository bookmarkNetworkRepository,
      FileSystemRepository fileSystemRepository, CalnovoProPreferences calnovoPreferencesManager,
      CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkInteractor(userRepository, databaseRepository, bookmarkNetworkRepository, fileSystemRepository, calnovoPreferencesManager, apiConfiguration));
  }
}
