/*
 * Wraps the fragment's context in a component-aware ContextWrapper and injects the fragment's
 * dependencies when it attaches. Both onAttach overloads build the wrapper once, then call
 * inject(), which the injected flag keeps to a single run across the two. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts so views and callers reach the fragment's
 * component.
 */
package com.calnovo.baseapplication.user.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
public abstract class InjectableProfileFragment extends ProfilePreferencesFragment {

    /**
     * Created once on first use and kept for the fragment's life; onAttach(Activity) relies on it
     * to detect a second attach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper, so it keeps its default false until first
            // initialization.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attachment there is no context to wrap, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement FragmentInjector and this object must be an
            // AccountFragment, or the casts throw ClassCastException.
            FragmentInjector injector = (FragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectProfileFragment((AccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping the inflater's base context lets views inflated by this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The value is read before initializeComponentContext() so a wrapper from an earlier
        // attach can be compared with the new activity.
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means a first attach; otherwise the wrapper's activity must be this one,
        // or checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
