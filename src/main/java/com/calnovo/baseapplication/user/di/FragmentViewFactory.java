/*
 * Supplies a ProfileView for injection by taking a Fragment from the held provider and passing it
 * to ProfileNavigationModule.Companion.provideView. The static provideView does the same work for
 * callers that already hold a Fragment, and get() simply chains the two.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import app.navigation5.ProfileView;

import javax.inject.Provider;

public final class FragmentViewFactory implements Provider<ProfileView> {

    private final Provider<Fragment> fragmentProvider;

    public FragmentViewFactory(Provider<Fragment> provider) {
        fragmentProvider = provider;
    }

    public static FragmentViewFactory create(Provider<Fragment> provider) {
        return new FragmentViewFactory(provider);
    }

    public static ProfileView provideView(Fragment fragment) {
        // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileNavigationModule.Companion.provideView(fragment));
    }

    @Override
    public ProfileView get() {
        // The fragment is fetched fresh on each call, so the module runs again for every get().
        return provideView(fragmentProvider.get());
    }
}
