/*
 * Obtains the DatabaseHelper from the held ReaderModule. On each get() call it pulls an
 * Application and a CalnovoApiConfiguration from their providers and passes both to
 * getDatabaseHelper. Whether the same helper comes back on each call depends on the module and the
 * providers, since this factory stores no result.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.database.DatabaseHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_GetDatabaseHelperFactory implements Provider {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_GetDatabaseHelperFactory(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The Application provider is queried before the configuration provider, following Java's
    // left-to-right argument order.
    return getDatabaseHelper(module, applicationProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_GetDatabaseHelperFactory create(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_GetDatabaseHelperFactory(module, applicationProvider, apiConfigurationProvider);
  }

  public static DatabaseHelper getDatabaseHelper(ReaderModule instance, Application application,
      CalnovoApiConfiguration calnovoApiConfiguration) {
    // A null helper from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseHelper(application, calnovoApiConfiguration));
  }
}
