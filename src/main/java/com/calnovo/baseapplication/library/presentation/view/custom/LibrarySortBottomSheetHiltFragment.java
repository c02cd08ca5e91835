/*
 * Base bottom sheet that connects LibrarySortBottomSheet to Hilt on top of
 * BaseBottomSheetFragment. Injection runs during onAttach through a fragment component that
 * FragmentComponentManager creates on first use. getContext and the layout inflater hand out
 * contexts wrapped by that manager, so lookups made through them can reach the fragment's
 * component. The context wrapper is made once on the first attach and then kept, and
 * onAttach(Activity) checks that any later attach targets the same activity.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LibrarySortBottomSheetHiltFragment extends
    com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheetFragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {

  // Hilt component holder fields
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  /**
   * Defaults to false and is read from the Hilt flag only when the wrapper is first made. While it
   * stays false, getContext returns null whenever the fragment is detached.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. If the flag is false, this returns null.
    // If the flag is true, the wrapper cached at the first attach is returned. Before the first
    // attach the flag is still false, so this also returns null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Both fields are set only on the first call; later attaches keep the first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx's onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
    // override below already initializes and injects; the two calls here then do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On a repeat attach, the cached wrapper must belong to the activity being attached now;
    // otherwise checkState throws with this message.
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
    // A new wrapper is built on every call, unlike componentContext, which is cached.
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
          // Built at most once per fragment; the volatile field and the locked second check stop
          // concurrent first calls from creating two managers.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Fragment-scoped version of the view model factory wrapping, with the superclass factory as
    // the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, which turns the second of the two attach paths into a no-op.
      injected = true;
      LibrarySortBottomSheetInjector componentInjector =
          ((LibrarySortBottomSheetInjector) this.generatedComponent());

      // The cast works only when the runtime instance is a LibrarySortBottomSheet.
      componentInjector.injectLibrarySortBottomSheet(((LibrarySortBottomSheet) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
