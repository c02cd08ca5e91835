/*
 * Injects a ProgressButton's presenter field from a provider; the static injectPresenter assigns
 * the field directly, and injectMembers supplies the value from the provider.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library;

import javax.inject.Provider;

public final class ProgressButtonPresenterInjector implements dagger.MembersInjector<ProgressButton> {

    private final Provider<ProgressButtonPresenter> presenterProvider;

    public ProgressButtonPresenterInjector(Provider<ProgressButtonPresenter> provider) {
        presenterProvider = provider;
    }

    public static dagger.MembersInjector<ProgressButton> create(Provider<ProgressButtonPresenter> provider) {
        return new ProgressButtonPresenterInjector(provider);
    }

    public static void injectPresenter(ProgressButton progressButton, ProgressButtonPresenter progressButtonPresenter) {
        // A plain field write, so presenter must be visible within this package, and it is
        // replaced on each call.
        progressButton.presenter = progressButtonPresenter;
    }

    public void injectMembers(ProgressButton progressButton) {
        // One presenter is taken from the provider per injected button.
        injectPresenter(progressButton, presenterProvider.get());
    }
}
