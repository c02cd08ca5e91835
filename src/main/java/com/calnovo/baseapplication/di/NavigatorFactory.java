/*
 * Supplies a Navigator for the current Activity through ActivityBindingModule.provideNavigator.
 * Each get() takes the activity from activityProvider and calls the module again, keeping nothing
 * between calls.
 */
package com.calnovo.baseapplication.di;

import android.app.Activity;

import app.navigation4.Navigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NavigatorFactory implements Provider<Navigator> {
  private final ActivityBindingModule module;

  private final Provider<Activity> activityProvider;

  public NavigatorFactory(ActivityBindingModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module, activityProvider.get());
  }

  public static NavigatorFactory create(ActivityBindingModule module,
      Provider<Activity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }

  public static Navigator provideNavigator(ActivityBindingModule instance, Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // Navigator fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }
}
