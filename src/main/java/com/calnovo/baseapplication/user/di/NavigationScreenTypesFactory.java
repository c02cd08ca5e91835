/*
 * Supplies a PreferencesScreen by passing the Fragment from the held provider to
 * ProfileNavigationModule.Companion.provideNavigationScreenTypes. PreferencesScreen is the same
 * type NavigationListPresenterFactory takes as its first input, and the static method serves
 * callers that already hold a Fragment.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen;

import javax.inject.Provider;

public final class NavigationScreenTypesFactory implements Provider<PreferencesScreen> {

    private final Provider<Fragment> fragmentProvider;

    public NavigationScreenTypesFactory(Provider<Fragment> provider) {
        fragmentProvider = provider;
    }

    public static NavigationScreenTypesFactory create(Provider<Fragment> provider) {
        return new NavigationScreenTypesFactory(provider);
    }

    public static PreferencesScreen provideNavigationScreenTypes(Fragment fragment) {
        // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileNavigationModule.Companion.provideNavigationScreenTypes(fragment));
    }

    @Override
    public PreferencesScreen get() {
        // A new fragment lookup and module call happen on each get().
        return provideNavigationScreenTypes(fragmentProvider.get());
    }
}
