/*
 * Supplies an AycrView by taking the Activity from the given provider and passing it to
 * AycrSubscriptionModule's provideView.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.di;

import android.app.Activity;

import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AycrViewProvider implements Provider<AycrView> {
    private final Provider<Activity> activityProvider;

    public AycrViewProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AycrView get() {
        // Asks activityProvider on every call; nothing is cached here.
        return provideView(activityProvider.get());
    }

    public static AycrViewProvider create(Provider<Activity> activityProvider) {
        return new AycrViewProvider(activityProvider);
    }

    public static AycrView provideView(Activity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null view.
        return Preconditions.checkNotNullFromProvides(AycrSubscriptionModule.Companion.provideView(activity));
    }
}
