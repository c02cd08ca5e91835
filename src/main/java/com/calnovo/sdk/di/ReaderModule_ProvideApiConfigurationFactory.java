/*
 * Hands out the CalnovoApiConfiguration that a ReaderModule instance provides. With no other
 * dependencies, get() only calls the module's provideApiConfiguration.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideApiConfigurationFactory implements Provider {
  private final ReaderModule module;

  public ReaderModule_ProvideApiConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CalnovoApiConfiguration get() {
    return provideApiConfiguration(module);
  }

  public static ReaderModule_ProvideApiConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideApiConfigurationFactory(module);
  }

  public static CalnovoApiConfiguration provideApiConfiguration(ReaderModule instance) {
    // A null configuration throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfiguration());
  }
}
