/*
 * Sets up Hilt for a page fragment. On attach it wraps the host context once, checks that the host
 * activity has not changed, and injects once, with the injected flag guarding repeats. The wrapper
 * also backs getContext() and the layout inflater, and a lazily built FragmentComponentManager
 * supplies the component.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Same lifecycle handling as FeaturedArticlesFragmentBase, but it injects through
 * FeaturedArticlesPageFragmentComponent into a FeaturedArticlesPageFragment.
 */
public abstract class FeaturedArticlesPageFragmentBase<T extends androidx.viewbinding.ViewBinding>
    extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Set at most once, so onAttach(Activity) compares the new activity with the one this wrapper
   * already holds.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Captured along with the wrapper. It is false by default, which keeps getContext() returning
   * null while the superclass has no context.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For example, after detachment super.getContext() is null: with the fix active this returns
    // null, and with it disabled the wrapper from the first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The casts require the runtime object to be a FeaturedArticlesPageFragment and the component to
   * implement FeaturedArticlesPageFragmentComponent, or a ClassCastException is thrown. injected
   * is set first, so a failed injection is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeaturedArticlesPageFragmentComponent) generatedComponent()).injectFeaturedArticlesPageFragment((FeaturedArticlesPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The second attach hook to run finds injected already true and does nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment resolve the component context rather than the bare host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the component manager once, with double-checked locking.
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
