/*
 * Fragment base class that injects ThankYouForReadingFragment through Hilt on attach and routes
 * its context, inflater and default ViewModel factory through the fragment component. On the first
 * attach it wraps the host context in a component-aware ContextWrapper, then injects once through
 * a component manager created lazily under a lock. getContext returns that wrapper, and
 * onGetLayoutInflater wraps the inflater so views inflated here resolve the same component.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_ThankYouForReadingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in getComponentManager publishes the manager only after
   * it is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is built. When it is true, getContext returns the
   * wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the injector call, so a repeat call from the other onAttach overload does nothing.
   */
  private boolean injected = false;

  Hilt_ThankYouForReadingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  Hilt_ThankYouForReadingFragment() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Any activity is accepted while no wrapper exists. Once one does, attaching to a different
    // activity instance throws an IllegalStateException instead of reusing a wrapper built on the
    // old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The null check means only the first attach decides both the wrapper and the flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment, as Fragment.getContext does, unless the flag disables
    // this check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Threads that find the manager null contend for the lock, and the inner check lets only the
      // first of them create it.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThankYouForReadingFragment_GeneratedInjector) generatedComponent()).injectThankYouForReadingFragment(UnsafeCasts.<ThankYouForReadingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's own default factory into Hilt's factory so it can fall back on it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
