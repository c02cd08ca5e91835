/*
 * Fills an activity's sign-in presenter and DialogHelper fields from two providers. create builds
 * the injector; injectMembers pulls one value from each provider and hands it to a static setter.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

import javax.inject.Provider;

import com.calnovo.core.presentation.navigation.DialogHelper;

import dagger.MembersInjector;

public final class Auth0AuthenticationActivityMembersInjector implements MembersInjector<Auth0AuthenticationActivity> {
  private final Provider<SignInPresenter> auth0AuthenticationPresenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public Auth0AuthenticationActivityMembersInjector(
      Provider<SignInPresenter> auth0AuthenticationPresenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.auth0AuthenticationPresenterProvider = auth0AuthenticationPresenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<Auth0AuthenticationActivity> create(
      Provider<SignInPresenter> auth0AuthenticationPresenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new Auth0AuthenticationActivityMembersInjector(auth0AuthenticationPresenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(Auth0AuthenticationActivity instance) {
    // The presenter is set first, then the dialog helper, with a fresh get from each provider on
    // every call. If the second get throws, the presenter is already assigned.
    injectAuth0AuthenticationPresenter(instance, auth0AuthenticationPresenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  /**
   * The static setters can also be called alone to set a single field, for example in a test,
   * without going through the providers.
   */
  public static void injectAuth0AuthenticationPresenter(Auth0AuthenticationActivity instance,
      SignInPresenter auth0AuthenticationPresenter) {
    instance.auth0AuthenticationPresenter = auth0AuthenticationPresenter;
  }

  public static void injectDialogNavigator(Auth0AuthenticationActivity instance,
      DialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
