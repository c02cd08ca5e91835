/*
 * Exposes the host Activity as a HomeView. get() obtains the Activity from its provider and passes
 * it to HomeActivityModule.Companion.provideView, and the result is checked for null before it is
 * returned. The static provideView lets callers that already hold the Activity skip the factory.
 */
package com.calnovo.baseapplication.home.di;

import android.app.Activity;

import com.calnovo.baseapplication.home.presentation.view.activity.HomeView;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ActivityViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public ActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ActivityViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityViewFactory(activityProvider);
  }

  public static HomeView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(HomeActivityModule.Companion.provideView(activity));
  }

  @Override
  public HomeView get() {
    return provideView(activityProvider.get());
  }
}
