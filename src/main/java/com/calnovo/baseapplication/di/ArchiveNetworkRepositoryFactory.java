/*
 * Supplies an ArchivedIssuesApi built by ApplicationModule from a CatalogApi taken from
 * newsstandsServiceProvider. Each get() asks the provider for a CatalogApi and calls the module
 * method again, with no caching in this class.
 */
package com.calnovo.baseapplication.di;

import app.network.api.ArchivedIssuesApi;
import app.network.api.CatalogApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ArchiveNetworkRepositoryFactory implements Provider<ArchivedIssuesApi> {
  private final ApplicationModule module;

  private final Provider<CatalogApi> newsstandsServiceProvider;

  public ArchiveNetworkRepositoryFactory(ApplicationModule module,
      Provider<CatalogApi> newsstandsServiceProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
  }

  @Override
  public ArchivedIssuesApi get() {
    return provideArchiveNetworkRepository$app_release(module, newsstandsServiceProvider.get());
  }

  public static ArchiveNetworkRepositoryFactory create(ApplicationModule module,
      Provider<CatalogApi> newsstandsServiceProvider) {
    return new ArchiveNetworkRepositoryFactory(module, newsstandsServiceProvider);
  }

  public static ArchivedIssuesApi provideArchiveNetworkRepository$app_release(
      ApplicationModule instance, CatalogApi catalogApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers of ArchivedIssuesApi never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideArchiveNetworkRepository$app_release(catalogApi));
  }
}
