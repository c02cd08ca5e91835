/*
 * Hands out CalnovoCoroutineDispatchers from ReaderModule.provideCoroutineDispatchers, calling the
 * module on each get with no dependencies to resolve.
 */
package com.calnovo.sdk.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import coroutine.CalnovoCoroutineDispatchers;

public final class ReaderModule_ProvideCoroutineDispatchersFactory
    implements Provider<CalnovoCoroutineDispatchers> {
  private final ReaderModule module;

  public ReaderModule_ProvideCoroutineDispatchersFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CalnovoCoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }

  public static ReaderModule_ProvideCoroutineDispatchersFactory create(ReaderModule module) {
    return new ReaderModule_ProvideCoroutineDispatchersFactory(module);
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, so a null dispatcher set raises a
   * NullPointerException instead of reaching consumers.
   */
  public static CalnovoCoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatchers());
  }
}
