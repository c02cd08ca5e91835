/*
 * Supplies HtmlRepository from ReaderModule.provideHtmlRepository, which takes no inputs; the
 * module is called on every get with no caching in this class.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.HtmlRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlRepositoryFactory implements Provider<HtmlRepository> {
  private final ReaderModule module;

  public ReaderModule_ProvideHtmlRepositoryFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public HtmlRepository get() {
    return provideHtmlRepository(module);
  }

  public static ReaderModule_ProvideHtmlRepositoryFactory create(ReaderModule module) {
    return new ReaderModule_ProvideHtmlRepositoryFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null; otherwise returns the module's value
   * unchanged.
   */
  public static HtmlRepository provideHtmlRepository(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlRepository());
  }
}
