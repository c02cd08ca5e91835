/*
 * Supplies a NotificationManagerCompat by asking the application provider for an Application on
 * each get() and passing it to the module's provide method. The static method makes the same call
 * without a factory, and both fail fast on a null result.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public NotificationManagerCompatFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static NotificationManagerCompatFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new NotificationManagerCompatFactory(module, applicationProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so a null never reaches the caller.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat$app_release(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat$app_release(application));
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat$app_release(module, applicationProvider.get());
  }
}
