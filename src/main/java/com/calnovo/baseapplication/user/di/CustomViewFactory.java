/*
 * Supplies a SocialLoginView for injection by taking a View from the held provider and passing it
 * to CustomViewModule.Companion.provideView. The static provideView does the same work for callers
 * that already hold a View, and get() simply chains the two.
 */
package com.calnovo.baseapplication.user.di;

import android.view.View;

import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginView;

import javax.inject.Provider;

public final class CustomViewFactory implements Provider<SocialLoginView> {

    private final Provider<View> viewProvider;

    public CustomViewFactory(Provider<View> provider) {
        viewProvider = provider;
    }

    public static CustomViewFactory create(Provider<View> provider) {
        return new CustomViewFactory(provider);
    }

    public static SocialLoginView provideView(View view) {
        // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CustomViewModule.Companion.provideView(view));
    }

    @Override
    public SocialLoginView get() {
        // The view is fetched fresh on each call, so the module runs again for every get().
        return provideView(viewProvider.get());
    }
}
