/*
 * Supplies CalnovoConfiguration by calling ReaderModule.provideConfiguration on every get, with no
 * caching in this class; the static helper rejects a null result with an exception.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConfigurationFactory implements Provider<CalnovoConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CalnovoConfiguration get() {
    return provideConfiguration(module);
  }

  public static ReaderModule_ProvideConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideConfigurationFactory(module);
  }

  /**
   * Takes no input besides the module, so the result depends only on that module instance.
   */
  public static CalnovoConfiguration provideConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
