/*
 * Supplies a DialogHelper for the current Activity through
 * ActivityBindingModule.provideDialogNavigator. Each get() takes the activity from
 * activityProvider and calls the module again, keeping nothing between calls.
 */
package com.calnovo.baseapplication.di;

import android.app.Activity;

import com.calnovo.core.presentation.navigation.DialogHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DialogNavigatorFactory implements Provider<DialogHelper> {
  private final ActivityBindingModule module;

  private final Provider<Activity> activityProvider;

  public DialogNavigatorFactory(ActivityBindingModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogHelper get() {
    return provideDialogNavigator(module, activityProvider.get());
  }

  public static DialogNavigatorFactory create(ActivityBindingModule module,
      Provider<Activity> activityProvider) {
    return new DialogNavigatorFactory(module, activityProvider);
  }

  public static DialogHelper provideDialogNavigator(ActivityBindingModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected DialogHelper fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogNavigator(activity));
  }
}
