/*
 * Base class for a FrameLayout-based progress button that injects itself from its view component
 * as soon as it is constructed. Every constructor calls inject(), which resolves the component
 * through a lazily created ViewComponentManager, casts it to ProgressButtonInjector and passes
 * this view in as a ProgressButton.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
public abstract class InjectableProgressButton extends FrameLayout implements GeneratedComponentManagerHolder {

    /**
     * Guards inject() so it runs at most once for this instance.
     */
    private boolean injected;

    private ViewComponentManager componentManager;

    InjectableProgressButton(Context context) {
        super(context);
        // Injection happens inside the superclass constructor, so ProgressButton's own field
        // initializers run afterwards and could overwrite injected fields.
        inject();
    }

    InjectableProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    InjectableProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    InjectableProgressButton(Context context, AttributeSet attrs, int defStyle,
                             int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    /**
     * Overridable hook; viewComponentManager() calls it only while no manager exists.
     */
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
     * Injects components into the view instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement ProgressButtonInjector, and this must be a
            // ProgressButton, or the casts throw ClassCastException.
            ProgressButtonInjector injector = (ProgressButtonInjector) generatedComponent();
            injector.injectProgressButton((ProgressButton) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
