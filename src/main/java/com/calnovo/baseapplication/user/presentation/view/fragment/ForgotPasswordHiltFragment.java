/*
 * Base class for ForgotPasswordFragment, built on BaseAuthenticationFragment, that fills the
 * fragment's injected fields from a Hilt fragment component as soon as it attaches. Each onAttach
 * overload first wraps the host context in a ContextWrapper and then calls inject(). inject()
 * reaches the component through a lazily created FragmentComponentManager and injects this
 * instance once. getContext() and onGetLayoutInflater() hand out the wrapped context, and the
 * default ViewModel factory is routed through Hilt.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
/**
 * Hilt base class that injects the dependencies of {@link ForgotPasswordFragment} when it is attached.
 */
public abstract class ForgotPasswordHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAuthenticationFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so that the double-checked locking in fragmentComponentManager() publishes a fully
     * built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Built on the first attach and never cleared, so it also records which activity the fragment
     * was first attached to.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Guards inject(), because both onAttach overloads call it and the fields should be filled
     * only once per instance.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before the first attach, disableGetContextFix is still false, so a null host context
        // returns null. If the flag read at attach was true, a detached fragment keeps returning
        // the old wrapper.
        if(super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager(){
        // The first check skips the lock on the common path. The second check, made under the
        // lock, stops two threads from both calling createComponentManager().
        if(componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if(componentContext == null) {
            // Runs only on the first attach. Later attaches reuse this wrapper and the flag read
            // next to it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Fails with the message below when an earlier attach built the wrapper around a different
        // activity, because componentContext is never rebuilt.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that inflated views receive a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt ViewModels, and the factory from super is passed in as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a failed injection is not retried. The
            // cast below fails if the component does not implement
            // ForgotPasswordFragmentComponent.
            injected = true;
            ((ForgotPasswordFragmentComponent)generatedComponent()).injectForgotPasswordFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injecting, as the Activity overload does. If both overloads
        // run for one attach, the injected flag keeps injection to a single call.
        initializeComponentContext();
        inject();
    }
}
