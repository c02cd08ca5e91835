/*
 * Fills the presenter and dialogNavigator fields of an AycrStartReadingActivity. injectMembers
 * takes a fresh value from each of the two providers and writes the presenter before the dialog
 * navigator. The static inject methods write one field each and can be called without an injector
 * instance.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation;

import javax.inject.Provider;

import com.calnovo.core.presentation.navigation.DialogHelper;

import dagger.MembersInjector;

public final class AycrStartReadingMembersInjector implements MembersInjector<AycrStartReadingActivity> {
    private final Provider<AycrPresenter> presenterProvider;

    private final Provider<DialogHelper> dialogNavigatorProvider;

    public AycrStartReadingMembersInjector(Provider<AycrPresenter> presenterProvider,
                                           Provider<DialogHelper> dialogNavigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.dialogNavigatorProvider = dialogNavigatorProvider;
    }

    public static MembersInjector<AycrStartReadingActivity> create(
            Provider<AycrPresenter> presenterProvider, Provider<DialogHelper> dialogNavigatorProvider) {
        return new AycrStartReadingMembersInjector(presenterProvider, dialogNavigatorProvider);
    }

    @Override
    public void injectMembers(AycrStartReadingActivity instance) {
        // Each call takes new values from the providers; whether they are shared instances depends
        // on the providers' scope.
        injectPresenter(instance, presenterProvider.get());
        injectDialogNavigator(instance, dialogNavigatorProvider.get());
    }

    public static void injectPresenter(AycrStartReadingActivity instance, AycrPresenter presenter) {
        // Writes the field directly, so presenter must not be private and must stay reachable from
        // this package.
        instance.presenter = presenter;
    }

    public static void injectDialogNavigator(AycrStartReadingActivity instance,
                                             DialogHelper dialogNavigator) {
        // Like injectPresenter, this needs dialogNavigator to be a non-private field visible from
        // this package.
        instance.dialogNavigator = dialogNavigator;
    }
}
