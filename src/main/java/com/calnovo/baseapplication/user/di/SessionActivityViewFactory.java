/*
 * Supplies a ChangePasswordView by taking the current Activity from its provider on each get() and
 * passing it to the activity view module. The module's result must be non-null, or
 * NullPointerException is thrown. The static provideView lets callers skip the provider and pass
 * an Activity directly.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Activity;

import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView;

import javax.inject.Provider;

public final class SessionActivityViewFactory implements Provider<ChangePasswordView> {
  private final Provider<Activity> activityProvider;

  public SessionActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static SessionActivityViewFactory create(Provider<Activity> activityProvider) {
    return new SessionActivityViewFactory(activityProvider);
  }

  public static ChangePasswordView provideView(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityViewModule.Companion.provideView(activity));
  }

  @Override
  public ChangePasswordView get() {
    return provideView(activityProvider.get());
  }
}
