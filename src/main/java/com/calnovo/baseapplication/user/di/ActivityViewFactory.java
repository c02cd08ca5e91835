/*
 * Supplies an FhLoginView for injection by taking an Activity from the held provider and passing
 * it to FhLoginModule.Companion.provideView. The static provideView does the same work for callers
 * that already hold an Activity, and get() simply chains the two.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Activity;

import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView;

import javax.inject.Provider;

public final class ActivityViewFactory implements Provider<FhLoginView> {

    private final Provider<Activity> activityProvider;

    public ActivityViewFactory(Provider<Activity> provider) {
        activityProvider = provider;
    }

    public static ActivityViewFactory create(Provider<Activity> provider) {
        return new ActivityViewFactory(provider);
    }

    public static FhLoginView provideView(Activity activity) {
        // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FhLoginModule.Companion.provideView(activity));
    }

    @Override
    public FhLoginView get() {
        // The activity is fetched fresh on each call, so the module runs again for every get().
        return provideView(activityProvider.get());
    }
}
