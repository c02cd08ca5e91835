/*
 * Fills in the three injected fields of a LibraryFragment: a LibraryPresenterView, a
 * LibraryNotifier and a DialogHelper. The constructor and create both store three providers.
 * injectMembers takes one value from each provider and hands it to the matching static helper,
 * which writes the field directly. Those helpers can also be called on their own with ready-made
 * values.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment;

import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView;

import javax.inject.Provider;

import app.notifications.LibraryNotifier;

import com.calnovo.core.presentation.navigation.DialogHelper;

public final class LibraryFragmentMembersInjector implements dagger.MembersInjector<LibraryFragment> {
  private final Provider<LibraryPresenterView> injectedPresenterProvider;

  private final Provider<LibraryNotifier> pushNotificationManagerProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public LibraryFragmentMembersInjector(Provider<LibraryPresenterView> injectedPresenterProvider,
      Provider<LibraryNotifier> pushNotificationManagerProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static dagger.MembersInjector<LibraryFragment> create(
      Provider<LibraryPresenterView> injectedPresenterProvider,
      Provider<LibraryNotifier> pushNotificationManagerProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    // Same result as calling the constructor; the arguments keep their order of presenter,
    // notifier, dialog helper.
    return new LibraryFragmentMembersInjector(injectedPresenterProvider, pushNotificationManagerProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Fields are filled in the order presenter, notification manager, dialog navigator, and each
    // provider is asked again on every call.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectInjectedPresenter(LibraryFragment instance,
      LibraryPresenterView injectedPresenter) {
    // Writes to the fragment's injectedPresenter field, so LibraryFragment must keep it accessible
    // within this package.
    instance.injectedPresenter = injectedPresenter;
  }

  public static void injectPushNotificationManager(LibraryFragment instance,
      LibraryNotifier pushNotificationManager) {
    // The fragment field is named pushNotificationManager, but it holds a LibraryNotifier.
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectDialogNavigator(LibraryFragment instance, DialogHelper dialogNavigator) {
    // The fragment field is named dialogNavigator, but it holds a DialogHelper.
    instance.dialogNavigator = dialogNavigator;
  }
}
