/*
 * Base for a preferences fragment that plugs into Hilt: on attach it builds a component-aware
 * wrapper around the host context, then asks the component to inject members once. getContext,
 * both onAttach overloads and the component lookups share the cached componentContext, so the
 * fragment keeps one wrapper for its lifetime.
 */
package com.calnovo.baseapplication.settings.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSettingsFragment extends ProfilePreferencesFragment {
  private ContextWrapper componentContext;

  /**
   * Read from the base context only when the wrapper is first built; until then it stays false, so
   * a detached fragment reports a null context.
   */
  private boolean disableGetContextFix;

  /**
   * Stops a second injection when both onAttach overloads run for one attachment.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Keep returning null while detached unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AboutFragmentComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAboutFragment(UnsafeCasts.<AppVersionFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrapping the inflater's context lets views inflated by this fragment reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The wrapper is kept from the first attach, so it would still point at the old activity after
    // a reattach elsewhere; this check rejects that case instead of running with the stale
    // wrapper.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
