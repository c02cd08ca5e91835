/*
 * Supplies a ConnectivityReceiver for a Service by calling provideReceiver on ConnectivityModule's
 * companion object, so no module instance is held. Each get() fetches the service and builds the
 * receiver again.
 */
package com.calnovo.baseapplication.di;

import android.app.Service;

import app.network.ConnectivityReceiver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReceiverFactory implements Provider<ConnectivityReceiver> {
  private final Provider<Service> serviceProvider;

  public ReceiverFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ConnectivityReceiver get() {
    return provideReceiver(serviceProvider.get());
  }

  public static ReceiverFactory create(Provider<Service> serviceProvider) {
    return new ReceiverFactory(serviceProvider);
  }

  public static ConnectivityReceiver provideReceiver(Service service) {
    // checkNotNullFromProvides throws NullPointerException if provideReceiver returns null.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.Companion.provideReceiver(service));
  }
}
