/*
 * Generic base fragment, parameterized by a ViewBinding type, that adds Hilt injection for
 * LibraryFragment on top of BindingFragment. Attaching triggers injection through a fragment
 * component that FragmentComponentManager builds lazily. getContext and onGetLayoutInflater return
 * contexts wrapped by that manager so lookups through them can reach the component. The wrapper
 * from the first attach is cached for the fragment's lifetime, and a later attach to a different
 * activity fails a state check.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LibraryHiltFragment<T extends androidx.viewbinding.ViewBinding> extends
    com.calnovo.baseapplication.base.presentation.fragment.BindingFragment<T> implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {

  // Hilt component holder fields
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  /**
   * Stays false until the first wrapper is made and is then read from the Hilt flag. While false,
   * getContext returns null whenever the fragment is detached.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public Context getContext() {
    // If super.getContext() is null and no wrapper has been made yet, the flag is still false, so
    // this returns null without creating a wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only once; every later attach reuses this wrapper and the flag value read here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // When androidx's onAttach(Context) forwards to the onAttach(Activity) override, injection has
    // already happened there, and these calls do nothing.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The first attach has no cached wrapper and passes. A later attach passes only if the cached
    // wrapper resolves to this same activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflate with a context wrapped by the fragment's component manager.
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh inflater context rather than reusing componentContext.
    ContextWrapper wrapped = FragmentComponentManager.createContextWrapper(base, this);
    return LayoutInflater.from(wrapped);
  }

  // Hilt component holder accessors
  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Creation happens at most once, even with concurrent first callers.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the fragment component, and others fall back to the superclass
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    if (!injected) {
      // Set first, so the second onAttach path, or a retry after a thrown error, skips injection.
      injected = true;
      LibraryFragmentInjector componentInjector = ((LibraryFragmentInjector) this.generatedComponent());
      // The cast holds only when the runtime instance is a LibraryFragment.
      componentInjector.injectLibraryFragment(((LibraryFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
