/*
 * Supplies a HelpNavigator for the current Activity through ActivityBindingModule's navigator
 * provider method. Each get() takes the activity from activityProvider and calls the module again,
 * with no caching.
 */
package com.calnovo.baseapplication.di;

import android.app.Activity;

import app.help.HelpNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ZendeskNavigatorFactory implements Provider<HelpNavigator> {
  private final ActivityBindingModule module;

  private final Provider<Activity> activityProvider;

  public ZendeskNavigatorFactory(ActivityBindingModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HelpNavigator get() {
    return provideZendeskNavigator(module, activityProvider.get());
  }

  public static ZendeskNavigatorFactory create(ActivityBindingModule module,
      Provider<Activity> activityProvider) {
    return new ZendeskNavigatorFactory(module, activityProvider);
  }

  public static HelpNavigator provideZendeskNavigator(ActivityBindingModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // HelpNavigator fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideZendeskNavigator(activity));
  }
}
