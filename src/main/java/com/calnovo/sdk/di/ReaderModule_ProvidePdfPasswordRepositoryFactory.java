/*
 * Provides a PdfPasswordRepository built by ReaderModule.providePdfPasswordRepository from a
 * RetrofitAdapter, a UserRepository and EncryptedPreferences. The three providers are only stored
 * when the factory is made. get() resolves them in that order and hands the values to the static
 * providePdfPasswordRepository, which calls the module and rejects a null result. Nothing is
 * cached, so every get() repeats the three lookups. provideIssueReaderInteractor takes a
 * PdfPasswordRepository as its last argument.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvidePdfPasswordRepositoryFactory implements Provider<PdfPasswordRepository> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EncryptedPreferences> encryptedPreferencesProvider;

  public ReaderModule_ProvidePdfPasswordRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public PdfPasswordRepository get() {
    // If retrofitAdapterProvider throws, the user repository and encrypted preferences are never
    // requested for this call.
    return providePdfPasswordRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get(), encryptedPreferencesProvider.get());
  }

  public static ReaderModule_ProvidePdfPasswordRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    return new ReaderModule_ProvidePdfPasswordRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider, encryptedPreferencesProvider);
  }

  /**
   * Usable with already resolved values; NullPointerException is thrown if the module returns
   * null.
   */
  public static PdfPasswordRepository providePdfPasswordRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository,
      EncryptedPreferences encryptedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfPasswordRepository(retrofitAdapter, userRepository, encryptedPreferences));
  }
}
