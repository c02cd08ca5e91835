/*
 * Supplies LastReadShortcuts built by ApplicationModule from the Application that contextProvider
 * gives. Each get() fetches the application and calls the module again, keeping no result between
 * calls.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import app.launcher.LastReadShortcuts;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LauncherShortcutsRepositoryFactory implements Provider<LastReadShortcuts> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public LauncherShortcutsRepositoryFactory(ApplicationModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastReadShortcuts get() {
    return provideLauncherShortcutsRepository(module, contextProvider.get());
  }

  public static LauncherShortcutsRepositoryFactory create(ApplicationModule module,
      Provider<Application> contextProvider) {
    return new LauncherShortcutsRepositoryFactory(module, contextProvider);
  }

  public static LastReadShortcuts provideLauncherShortcutsRepository(ApplicationModule instance,
      Application context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing shortcuts object fails at creation rather than at use.
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherShortcutsRepository(context));
  }
}
