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
 * FeaturedArticlesPageFragmentComponent into a FeaturedArticlesFragment2.
 */
public abstract class FeaturedArticlesPageFragmentBase<T extends j1.a_2>
    extends BindingFragment<T> implements qf.c_2 {

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    // Done only on the first call; later attaches reuse the wrapper and the stored flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = lf.a_2.a(super.getContext());
    }
  }

  public qf.b_2 componentManager() {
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
    // Returns null while detached unless the flag set at first attach says to keep returning the
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return of.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Keeps injection to one run even though both onAttach variants may call it.
    if (!injected) {
      injected = true;
      ((FeaturedArticlesPageFragmentComponent) generatedComponent()).injectFeaturedArticlesPageFragment((FeaturedArticlesFragment2) qf.e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper must be ready before the component is built during inject().
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so inflated child views can reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the component manager once, with double-checked locking.
  public final FragmentComponentManager lazyComponentManager() {
    // The volatile read outside the lock is safe only because the value is written once, inside
    // the lock.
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
    // A second attach with another activity is rejected, since the component stays tied to the
    // first.
    qf.d_2.c(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
