/*
 * Base for view-binding fragments that take their dependencies from a Hilt fragment component. On
 * attach, it wraps the host context through FragmentComponentManager and then injects itself once.
 * To inject, it casts the component to SearchFragmentInjector and itself to SearchFragment, so
 * subclasses must be SearchFragment instances or that cast fails. One component manager is created
 * lazily under a lock and shared by componentManager() and generatedComponent(). getContext and
 * the layout inflater both hand out wrappers tied to this fragment.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
abstract public class SearchHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements
        GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked first check in lazyComponentManager sees a manager fully published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once and kept across later attaches. onAttach(Activity) compares its activity with the
     * one passed in.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Guards inject so the two onAttach overloads, if both run, inject only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls leave both as
        // they are.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager.
     */
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Creates and returns the component manager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the host context is null, null is returned, unless the flag read at the last
        // initialization disabled the fix. In that case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /* Inject this fragment. */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second call during or after injection skips it.
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment(
                    (SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calls super first so super.getContext() is available before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Wrapping the inflater's context makes views inflated for this fragment resolve through
        // the component's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never rebuilt, so reattaching to a different activity after the
        // first attach is rejected with an IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    public final FragmentComponentManager lazyComponentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
