/*
 * Adds component wiring to a SearchResultsFragment<T>. Attaching wraps the host context, fetches
 * the component from a lazily built FragmentComponentManager and injects the instance as a
 * SearchPublicationsFragment, once. getContext, the layout inflater and the default ViewModel
 * factory route through that wrapper or a component-aware factory. Item clicks stay abstract, so
 * every concrete subclass must supply onClick.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ResultsClickableBase<T> extends SearchResultsFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile to pair with the double-checked null test in lazyComponentManager, which creates the
   * manager at most once.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays false until initializeComponentContext reads it from the host, so a fragment that was
   * never attached gets null from getContext.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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
   * Runs its body only while componentContext is null. The wrapper and the flag are both read from
   * the superclass context at that moment, and nothing here resets them afterwards.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * super.onAttach(Context) may itself call onAttach(Activity) when the host has an activity. In
   * that case the context is already built and injection already done by the time these two calls
   * run, so both do nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Casts this to SearchPublicationsFragment, so a subclass that is not one fails here with a
   * ClassCastException during attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchPublicationsFragmentComponent) generatedComponent()).injectSearchPublicationsFragment((SearchPublicationsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Declared abstract again, so each concrete subclass must handle a click given the view, the
   * item and its position.
   */
  @Override
  public abstract void onClick(View view, T item, int position);
}
