/*
 * Gives a BindingFragment subclass its component wiring. Attaching wraps the host context and,
 * through a lazily created FragmentComponentManager, injects the instance as a
 * SearchResultsFragment2, once. getContext, the layout inflater and the default ViewModel factory
 * then all use that component-aware context or factory. getContext returns null until a host
 * context exists.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment;

public abstract class SearchResultsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked test in lazyComponentManager never exposes a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Makes inject idempotent, since attach can reach it through both onAttach overloads.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first caller to win the lock creates the manager. Later calls see the non-null
   * volatile field and return without locking.
   */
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
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Builds the wrapper once, from whatever context the superclass holds at that moment. The fix
   * flag is read at the same time, so it stays false until then.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
   * If a wrapper already exists from an earlier attach, its activity must match the new one, or
   * checkState fails with the given message. Only then is the context built and injection run.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps the inflater's context around this fragment, so inflated views share the component-aware
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Requires the component to implement SearchResultsFragmentComponent and this instance to be a
   * SearchResultsFragment2; otherwise the cast throws during attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchResultsFragmentComponent) generatedComponent()).injectSearchResultsFragment((SearchResultsFragment2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
