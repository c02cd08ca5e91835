/*
 * Supplies the ContentResolver that AndroidResourcesModule derives from the Application given by
 * applicationProvider. Each get() fetches the application and calls the module again; this class
 * keeps no result.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.ContentResolver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Provider<ContentResolver> {
  private final AndroidResourcesModule module;

  private final Provider<Application> applicationProvider;

  public ContentResolverFactory(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, applicationProvider.get());
  }

  public static ContentResolverFactory create(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    return new ContentResolverFactory(module, applicationProvider);
  }

  public static ContentResolver provideContentResolver(AndroidResourcesModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException on a null from the module, so injected
    // ContentResolver fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(application));
  }
}
