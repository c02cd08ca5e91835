/*
 * Exposes a Boolean flag, read from the companion's provideHasThankYouPage, through one shared
 * factory instance.
 */
package com.calnovo.sdk.di;

import javax.inject.Provider;

public final class HtmlReaderModule_Companion_ProvideHasThankYouPageFactory implements Provider {
  @Override
  public Boolean get() {
    return provideHasThankYouPage();
  }

  public static HtmlReaderModule_Companion_ProvideHasThankYouPageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideHasThankYouPage() {
    return HtmlReaderModule.Companion.provideHasThankYouPage();
  }

  /**
   * The holder defers building INSTANCE until create() first touches it, and class initialization
   * guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final HtmlReaderModule_Companion_ProvideHasThankYouPageFactory INSTANCE = new HtmlReaderModule_Companion_ProvideHasThankYouPageFactory();
  }
}
