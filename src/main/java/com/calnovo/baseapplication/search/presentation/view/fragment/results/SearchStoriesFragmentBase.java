/*
 * Adds component wiring to a SearchResultsFragment<T>. On attach it wraps the host context, gets
 * the component from a lazily created FragmentComponentManager and injects the instance as a
 * SearchStoriesFragment, once. getContext, the layout inflater and the default ViewModel factory
 * go through that wrapper or a component-aware factory, and item clicks are left abstract for
 * subclasses.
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

public abstract class SearchStoriesFragmentBase<T> extends SearchResultsFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in lazyComponentManager is seen fully built by every
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Prevents a second injection when both onAttach overloads run during one attach.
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
   * The outer null check skips locking once the manager exists. The inner check, made under the
   * lock, ensures createComponentManager runs at most once.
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

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null while there is no host and the fix is active. Otherwise it builds the wrapper, if
   * needed, and returns it, so with the fix disabled a detached fragment keeps its earlier wrapped
   * context.
   */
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
   * Fails through checkState if an existing wrapper belongs to a different activity than the one
   * now attaching. Context setup and injection follow only after the check passes.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Casts this to SearchStoriesFragment and the component to SearchStoriesFragmentComponent;
   * either cast fails at attach if the runtime types do not match.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchStoriesFragmentComponent) generatedComponent()).injectSearchStoriesFragment((SearchStoriesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Declared abstract again, so every concrete subclass must handle a click given the view, the
   * item and its position.
   */
  @Override
  public abstract void onClick(View view, T item, int position);
}
