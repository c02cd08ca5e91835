/*
 * Supplies a new ReaderConfigurationRepositoryImpl on every get() call from one shared factory,
 * since the repository's constructor needs no dependencies.
 */
package com.calnovo.sdk.data.configuration;

import javax.inject.Provider;

public final class ReaderConfigurationRepositoryImpl_Factory implements Provider {

  public static ReaderConfigurationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderConfigurationRepositoryImpl newInstance() {
    return new ReaderConfigurationRepositoryImpl();
  }

  @Override
  public ReaderConfigurationRepositoryImpl get() {
    return newInstance();
  }

  /**
   * The holder class creates the shared factory only when create() first reads it, and class
   * initialization ensures this happens once.
   */
  private static final class InstanceHolder {
    private static final ReaderConfigurationRepositoryImpl_Factory INSTANCE =
        new ReaderConfigurationRepositoryImpl_Factory();
  }
}
