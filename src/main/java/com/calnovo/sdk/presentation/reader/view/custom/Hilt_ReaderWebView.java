/*
 * Base WebView that injects ReaderWebView from a Hilt view component. Every constructor runs
 * inject() right after the WebView super constructor, so injected fields are set before the
 * subclass constructor body runs. The injected flag limits injection to one run. The component
 * manager is created on first use by inject() or generatedComponent().
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_ReaderWebView extends WebView implements GeneratedComponentManagerHolder {
    /**
     * Created lazily, without a lock, on the first call to getComponentManager.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr,
            boolean privateBrowsing) {
        // Passes the private-browsing flag through to the matching WebView constructor.
        super(context, attrs, defStyleAttr, privateBrowsing);
        inject();
    }

    @TargetApi(21)
    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    Hilt_ReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    Hilt_ReaderWebView(Context context) {
        super(context);
        inject();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant inject() during injection
            // does nothing.
            injected = true;

            ((ReaderWebView_GeneratedInjector) generatedComponent()).injectReaderWebView((ReaderWebView) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }
}
