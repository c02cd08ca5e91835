/*
 * Supplies the LibraryServiceView for a service. It reads the Service from the injected provider
 * when get() is called and hands it to the companion's provideView in LibraryServiceModule.
 */
package com.calnovo.baseapplication.library.di;

import android.app.Service;

import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView;

import javax.inject.Provider;


public final class LibraryServiceViewFactory implements Provider {

  private final javax.inject.Provider<Service> serviceProvider;

  public LibraryServiceViewFactory(javax.inject.Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LibraryServiceViewFactory create(
      javax.inject.Provider<Service> serviceProvider) {
    return new LibraryServiceViewFactory(serviceProvider);
  }

  public static LibraryServiceView provideView(Service service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryServiceModule.Companion.provideView(service));
  }

  @Override
  public LibraryServiceView get() {
    // The Service is fetched on each get() call, not captured when the factory is created.
    return provideView(serviceProvider.get());
  }
}
