/*
 * Builds a LibraryNotifier from three inputs. On each get() it pulls an Application, Resources and
 * a NotificationManagerCompat from their providers, in that order, and passes them to
 * ApplicationModule.providePushNotificationManager$app_release. That call goes through the static
 * provide method, which can also be used directly with values already resolved and which rejects a
 * null result. Nothing is cached here, so whether each get() yields a new notifier depends on the
 * module and the providers.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import app.notifications.LibraryNotifier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationManagerFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This provider is resolved on every get(), so the scoping of the compat instance is decided by
   * whoever supplies it.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public PushNotificationManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  public static PushNotificationManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new PushNotificationManagerFactory(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
  }

  public static LibraryNotifier providePushNotificationManager$app_release(
      ApplicationModule instance, Application application, Resources resources,
      NotificationManagerCompat notificationManagerCompat) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationManager$app_release(application, resources, notificationManagerCompat));
  }

  @Override
  public LibraryNotifier get() {
    return providePushNotificationManager$app_release(module, applicationProvider.get(), resourcesProvider.get(), notificationManagerCompatProvider.get());
  }
}
