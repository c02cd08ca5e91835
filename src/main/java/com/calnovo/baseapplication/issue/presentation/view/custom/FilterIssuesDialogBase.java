/*
 * Hilt scaffolding for a bottom-sheet filter dialog. On attach it wraps the host context in a
 * fragment-bound ContextWrapper, then asks a lazily built component to inject the concrete
 * FilterDialogFragment. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * default ViewModel factory is routed through Hilt. The wrapper and the injected flag are set once
 * per instance and never reset.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FilterIssuesDialogBase extends BaseBottomSheetFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Built from the first non-null host context and kept for the instance's lifetime, so later
   * calls reuse it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked locking in componentManagerInternal publishes a fully
   * built manager to threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated call from the other onAttach overload does not inject a
   * second time.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // If super.onAttach has already run the Activity overload below, setup is done and these two
    // calls return without work.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws if a wrapper already exists for a different activity, because the cached
    // componentContext would still point at the first one.
    Preconditions
        .checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   *
   * @return - wrapped activity context.
   */
  @Override
  public Context getContext() {
    // Returns null while detached, as Fragment does, unless the Hilt flag disables this behaviour;
    // in that case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() because the overridden getContext calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // These casts throw ClassCastException if the component does not implement
      // FilterIssuesDialogComponent or this instance is not a FilterDialogFragment.
      FilterIssuesDialogComponent injector = (FilterIssuesDialogComponent) generatedComponent();
      injector.injectFilterIssuesDialogFragment(
          (FilterDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   *
   * @return the {@link ViewModelProvider.Factory} that provides Hilt-capable ViewModel instances.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory keeps the superclass default as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    // Runs at most once per instance, under the lock; a subclass may override it to supply another
    // manager.
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      // Takes the lock only while no manager exists; the inner check stops two racing threads from
      // each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the fragment-bound wrapper instead of the plain
    // host context.
    return LayoutInflater
        .from(FragmentComponentManager.createContextWrapper(base, this));
  }
}
