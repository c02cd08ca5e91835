/*
 * Supplies a NewsstandsView for injection by taking an Activity from the held provider and passing
 * it to PresenterViewModule.Companion.provideView. The static provideView does the same work for
 * callers that already hold an Activity, and get() simply chains the two.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Activity;

import app.navigation5.NewsstandsView;

import javax.inject.Provider;

public final class ActivityCustomViewFactory implements Provider<NewsstandsView> {

    private final Provider<Activity> activityProvider;

    public ActivityCustomViewFactory(Provider<Activity> provider) {
        activityProvider = provider;
    }

    public static ActivityCustomViewFactory create(Provider<Activity> provider) {
        return new ActivityCustomViewFactory(provider);
    }

    public static NewsstandsView provideView(Activity activity) {
        // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PresenterViewModule.Companion.provideView(activity));
    }

    @Override
    public NewsstandsView get() {
        // The activity is fetched fresh on each call, so the module runs again for every get().
        return provideView(activityProvider.get());
    }
}
