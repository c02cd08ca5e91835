/*
 * Supplies a String that the user repository module derives from the Application. The value is
 * fetched on every get() with no caching, and a null from the module throws NullPointerException
 * instead of reaching the injection site.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Application;

import javax.inject.Provider;

public final class SignInTypeSocialFactory implements Provider<String> {
  private final Provider<Application> appProvider;

  public SignInTypeSocialFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static SignInTypeSocialFactory create(Provider<Application> appProvider) {
    return new SignInTypeSocialFactory(appProvider);
  }

  public static String provideSignInTypeSocial(Application app) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UserRepositoryModule.Companion.provideSignInTypeSocial(app));
  }

  @Override
  public String get() {
    return provideSignInTypeSocial(appProvider.get());
  }
}
