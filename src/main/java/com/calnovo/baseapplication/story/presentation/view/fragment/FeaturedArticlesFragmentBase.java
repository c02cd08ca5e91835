/*
 * Base for a binding fragment whose members are filled through FeaturedArticlesFragmentComponent
 * once it attaches. Both attach hooks first wrap the host context in a component-aware
 * ContextWrapper and then inject; the injected flag makes any repeat call a no-op. The same
 * wrapper is returned by getContext() and used to wrap the layout inflater. A lazily built
 * component manager is shared by generatedComponent(), componentManager() and the ViewModel
 * factory.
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

public abstract class FeaturedArticlesFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Created at most once per instance; later attaches reuse this wrapper instead of wrapping the
   * new host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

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
    // With the fix active, a fragment without a host context reports null rather than the cached
    // wrapper. Before the first initialization the flag is still false, so this branch applies
    // then as well.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeaturedArticlesFragmentComponent) generatedComponent()).injectFeaturedArticlesFragment((FeaturedArticlesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Whichever attach hook runs first performs the injection; the other finds injected already
    // set.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component wrapper instead of the plain host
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
    // A fragment that was attached before must come back to the same activity; otherwise
    // checkState throws IllegalStateException with this message. onAttach(Context) makes no such
    // check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
