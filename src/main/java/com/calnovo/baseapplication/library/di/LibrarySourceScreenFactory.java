/*
 * Supplies a String from LibraryModule's companion, built from the Application, to whatever
 * requests it for the library source screen.
 */
package com.calnovo.baseapplication.library.di;

import android.app.Application;

import javax.inject.Provider;


public final class LibrarySourceScreenFactory implements Provider {

  private final javax.inject.Provider<Application> contextProvider;

  public LibrarySourceScreenFactory(javax.inject.Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LibrarySourceScreenFactory create(javax.inject.Provider<Application> contextProvider) {
    return new LibrarySourceScreenFactory(contextProvider);
  }

  public static String provideLibrarySourceScreen(Application context) {
    // The String comes from the module method and is not altered here. A null result throws
    // NullPointerException rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideLibrarySourceScreen(context));
  }

  @Override
  public String get() {
    return provideLibrarySourceScreen(contextProvider.get());
  }
}
