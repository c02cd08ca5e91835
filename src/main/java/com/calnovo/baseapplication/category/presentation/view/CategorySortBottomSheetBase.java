/*
 * Base bottom-sheet fragment that injects the category sort sheet's dependencies through Hilt's
 * FragmentComponentManager. On attach it wraps the host context in a component-aware
 * ContextWrapper, caches it, then runs inject(), which casts the fragment component to
 * CategorySortBottomSheetComponent and passes this fragment to it once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the fragment
 * component. Both onAttach overloads do the same setup; the Activity overload also checks that a
 * re-attach brings the same activity.
 */
package com.calnovo.baseapplication.category.presentation.view;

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

public abstract class CategorySortBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first non-null host context and then kept; getContext returns it in place of
   * the raw host context.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Read from the host context when the wrapper is first built; when true, getContext returns the
   * cached wrapper even while super.getContext() is null.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so later calls reuse the context captured then.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    // super.getContext() is null before attach and after detach; with the flag false, that null is
    // passed on instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper on first use, so a caller that reaches getContext before onAttach has
    // finished its setup still gets the wrapper.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flag set first so repeated attaches or re-entrant calls skip the component call.
      injected = true;
      ((CategorySortBottomSheetComponent) generatedComponent()).injectCategorySortBottomSheet(UnsafeCasts.<CategorySortBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built next.
    super.onAttach(context);
    initializeComponentContext();
    // inject() is guarded by the injected flag, so when both onAttach overloads run, the fragment
    // is injected once.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so views inflated for this sheet get a context tied to the fragment
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created with double-checked locking.
  public final FragmentComponentManager getOrCreateComponentManager() {
    // Unlocked fast path; the volatile field makes a manager built on one thread fully visible to
    // others.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing threads build only one manager.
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
    ContextWrapper wrappedContext = componentContext;
    // On first attach componentContext is null and the check passes; on a later attach the cached
    // wrapper must resolve to the same activity, otherwise checkState fails, since that wrapper
    // would still point at the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
