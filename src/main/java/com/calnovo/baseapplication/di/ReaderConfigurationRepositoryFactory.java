/*
 * Assembles ReaderSettings from a ConfigurationRepository, a ContentResolver, SharedPreferences
 * and a DownloadService. get() resolves each provider in constructor order and forwards the values
 * to ApplicationModule.provideReaderConfigurationRepository$app_release through the static provide
 * method. That method throws NullPointerException if the module returns null. The DownloadService
 * input has the same type that CalnovoSdkRepositoryFactory supplies.
 */
package com.calnovo.baseapplication.di;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import config.ConfigurationRepository;
import reader.DownloadService;
import reader.ReaderSettings;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderConfigurationRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The name refers to the SDK repository, but the provider yields a DownloadService, which is
   * passed as the last argument of the module call.
   */
  private final Provider<DownloadService> calnovoSdkRepositoryProvider;

  public ReaderConfigurationRepositoryFactory(ApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DownloadService> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.preferencesProvider = preferencesProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  public static ReaderConfigurationRepositoryFactory create(ApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DownloadService> calnovoSdkRepositoryProvider) {
    return new ReaderConfigurationRepositoryFactory(module, configurationRepositoryProvider, contentResolverProvider, preferencesProvider, calnovoSdkRepositoryProvider);
  }

  /**
   * This method is static, so a caller that already holds the four values can build ReaderSettings
   * without a factory. The result is checked for null before it is returned.
   */
  public static ReaderSettings provideReaderConfigurationRepository$app_release(
      ApplicationModule instance, ConfigurationRepository configurationRepository,
      ContentResolver contentResolver, SharedPreferences preferences,
      DownloadService calnovoSdkRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderConfigurationRepository$app_release(configurationRepository, contentResolver, preferences, calnovoSdkRepository));
  }

  @Override
  public ReaderSettings get() {
    // Each provider's get() runs on every call, in argument order, before the module method is
    // invoked. An exception from any one of them stops construction.
    return provideReaderConfigurationRepository$app_release(module, configurationRepositoryProvider.get(), contentResolverProvider.get(), preferencesProvider.get(), calnovoSdkRepositoryProvider.get());
  }
}
