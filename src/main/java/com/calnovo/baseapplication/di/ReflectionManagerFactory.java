/*
 * Supplies a ReflectiveInstantiator by calling
 * ApplicationModule.providesReflectionManager$app_release with no inputs and throwing
 * NullPointerException if that call returns null. get() and the static method run the same code
 * and nothing is cached, so any reuse is up to the module.
 */
package com.calnovo.baseapplication.di;

import javax.inject.Provider;

import app.reflect2.ReflectiveInstantiator;
import dagger.internal.Preconditions;
public final class ReflectionManagerFactory implements Provider {
  private final ApplicationModule module;

  public ReflectionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ReflectionManagerFactory create(ApplicationModule module) {
    return new ReflectionManagerFactory(module);
  }

  public static ReflectiveInstantiator providesReflectionManager$app_release(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReflectionManager$app_release());
  }

  @Override
  public ReflectiveInstantiator get() {
    return providesReflectionManager$app_release(module);
  }
}
