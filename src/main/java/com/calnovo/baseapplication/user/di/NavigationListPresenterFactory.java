/*
 * Builds the navigation list presenter from a PreferencesScreen plus eleven other screen
 * presenters by handing all twelve to
 * ProfileNavigationModule.Companion.providesNavigationListPresenter. The constructor and create()
 * store one provider per input, and get() resolves every provider and forwards the values in the
 * same order. Because eleven inputs share the type ScreenPresenter, only argument position ties
 * each provider to its role.
 */
package com.calnovo.baseapplication.user.di;

import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen;

import app.navigation5.ScreenPresenter;

import javax.inject.Provider;

public final class NavigationListPresenterFactory implements Provider<ScreenPresenter> {

    /**
     * The one input with a distinct type, so the compiler catches it being swapped with a
     * presenter provider.
     */
    private final Provider<PreferencesScreen> navigationListScreenProvider;
    /**
     * Fields from here on are all Provider<ScreenPresenter>; their names are the only record of
     * which presenter each one must carry.
     */
    private final Provider<ScreenPresenter> mainPresenterProvider;
    private final Provider<ScreenPresenter> accountPresenterProvider;
    private final Provider<ScreenPresenter> userIDPresenterProvider;
    private final Provider<ScreenPresenter> supportPresenterProvider;
    private final Provider<ScreenPresenter> howToNavigatePresenterProvider;
    private final Provider<ScreenPresenter> aboutPresenterProvider;
    private final Provider<ScreenPresenter> preferencesPresenterProvider;
    private final Provider<ScreenPresenter> libraryStoragePresenterProvider;
    private final Provider<ScreenPresenter> downloadOptionsPresenterProvider;
    private final Provider<ScreenPresenter> readerPresenterProvider;
    private final Provider<ScreenPresenter> notificationsPresenterProvider;

    /**
     * Parameters map by position: provider to the screen, provider2 to the main presenter, and so
     * on through provider12 to the notifications presenter; reordering them still compiles but
     * mis-wires the list.
     */
    public NavigationListPresenterFactory(Provider<PreferencesScreen> provider, Provider<ScreenPresenter> provider2, Provider<ScreenPresenter> provider3, Provider<ScreenPresenter> provider4, Provider<ScreenPresenter> provider5, Provider<ScreenPresenter> provider6, Provider<ScreenPresenter> provider7, Provider<ScreenPresenter> provider8, Provider<ScreenPresenter> provider9, Provider<ScreenPresenter> provider10, Provider<ScreenPresenter> provider11, Provider<ScreenPresenter> provider12) {
        navigationListScreenProvider = provider;
        mainPresenterProvider = provider2;
        accountPresenterProvider = provider3;
        userIDPresenterProvider = provider4;
        supportPresenterProvider = provider5;
        howToNavigatePresenterProvider = provider6;
        aboutPresenterProvider = provider7;
        preferencesPresenterProvider = provider8;
        libraryStoragePresenterProvider = provider9;
        downloadOptionsPresenterProvider = provider10;
        readerPresenterProvider = provider11;
        notificationsPresenterProvider = provider12;
    }

    /**
     * Takes the same argument order as the constructor, which it calls directly.
     */
    public static NavigationListPresenterFactory create(Provider<PreferencesScreen> provider, Provider<ScreenPresenter> provider2, Provider<ScreenPresenter> provider3, Provider<ScreenPresenter> provider4, Provider<ScreenPresenter> provider5, Provider<ScreenPresenter> provider6, Provider<ScreenPresenter> provider7, Provider<ScreenPresenter> provider8, Provider<ScreenPresenter> provider9, Provider<ScreenPresenter> provider10, Provider<ScreenPresenter> provider11, Provider<ScreenPresenter> provider12) {
        return new NavigationListPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * screenPresenter through screenPresenter11 follow the field order from main to notifications,
     * and the module result goes through checkNotNullFromProvides, which throws instead of
     * returning null.
     */
    public static ScreenPresenter providesNavigationListPresenter(PreferencesScreen preferencesScreen, ScreenPresenter screenPresenter, ScreenPresenter screenPresenter2, ScreenPresenter screenPresenter3, ScreenPresenter screenPresenter4, ScreenPresenter screenPresenter5, ScreenPresenter screenPresenter6, ScreenPresenter screenPresenter7, ScreenPresenter screenPresenter8, ScreenPresenter screenPresenter9, ScreenPresenter screenPresenter10, ScreenPresenter screenPresenter11) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileNavigationModule.Companion.providesNavigationListPresenter(preferencesScreen, screenPresenter, screenPresenter2, screenPresenter3, screenPresenter4, screenPresenter5, screenPresenter6, screenPresenter7, screenPresenter8, screenPresenter9, screenPresenter10, screenPresenter11));
    }

    @Override
    public ScreenPresenter get() {
        // All twelve providers are resolved eagerly, left to right, on every call, before the
        // module runs; a provider that throws stops the rest from being asked.
        return providesNavigationListPresenter(navigationListScreenProvider.get(), mainPresenterProvider.get(), accountPresenterProvider.get(), userIDPresenterProvider.get(), supportPresenterProvider.get(), howToNavigatePresenterProvider.get(), aboutPresenterProvider.get(), preferencesPresenterProvider.get(), libraryStoragePresenterProvider.get(), downloadOptionsPresenterProvider.get(), readerPresenterProvider.get(), notificationsPresenterProvider.get());
    }
}
