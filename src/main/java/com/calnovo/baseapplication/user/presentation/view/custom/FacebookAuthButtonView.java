/*
 * Injects a FacebookAuthButton from its view component as the object is constructed. Control goes
 * from the constructor to inject(), then generatedComponent() and viewComponentManager(), then the
 * cast to FacebookAuthButtonInjector and its single method. The two fields keep the manager and
 * whether injection already ran.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for FacebookAuthButton that takes its dependencies from the view component during construction.
 */
public abstract class FacebookAuthButtonView extends AuthButtonView implements GeneratedComponentManagerHolder {

    private boolean injected;

    private ViewComponentManager componentManager;

    FacebookAuthButtonView(Context context, String paramSourceScreen) {
        super(context, paramSourceScreen);
        // Injects right after super, so fields are set before the subclass init block runs.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager viewComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * The cast to FacebookAuthButton succeeds only when this object is a FacebookAuthButton or a
     * subclass of it; any other subclass of this base throws ClassCastException here, inside its
     * own constructor.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FacebookAuthButtonInjector) generatedComponent()).injectFacebookAuthButton(
                    (FacebookAuthButton) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
