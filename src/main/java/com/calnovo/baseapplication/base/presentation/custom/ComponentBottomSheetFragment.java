/*
 * Adds Hilt field injection to BaseBottomSheetFragment for a subclass that is an
 * IssueOptionsBottomSheet. On attach, it wraps the host context in a component-aware
 * ContextWrapper. It then gets the component from the lazily built FragmentComponentManager and
 * injects this fragment once. getContext and onGetLayoutInflater hand out that wrapper instead of
 * the raw context, and view models are created through Hilt's fragment factory.
 */
package com.calnovo.baseapplication.base.presentation.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ComponentBottomSheetFragment extends BaseBottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Built once by initializeComponentContext and kept after detach, so it stays null only until
   * the first attach or the first getContext call made while a host context exists.
   */
  private ContextWrapper componentContext;

  /**
   * Set only together with componentContext, so before the first initialization it reads false and
   * getContext returns null when there is no host context.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private final Object componentManagerLock = new Object();

  /**
   * Created on first use by lazyComponentManager; volatile so the unlocked first null check sees a
   * fully published instance.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards inject so the two onAttach overloads, which can both run for one attach, inject only
   * once.
   */
  private boolean injected = false;

  /**
   * Returns the component manager of this fragment.
   */
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null; with it disabled, the wrapper built
    // at an earlier attach is returned even after detach.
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

  public final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManager() {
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
  public Dialog getDialog() {
    return super.getBaseDialog();
  }

  /**
   * Both casts require this object to be an IssueOptionsBottomSheet and the component to implement
   * IssueOptionsBottomSheetComponent, otherwise a ClassCastException is thrown.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueOptionsBottomSheetComponent) generatedComponent()).injectIssueOptionsBottomSheet(
          ((IssueOptionsBottomSheet) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context means views inflated through it see this fragment's
    // component context rather than the plain host context.
    return android.view.LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // If a wrapper exists from an earlier attach, its activity must be the one passed now, so
    // attaching to a different activity fails here instead of reusing a wrapper bound to the old
    // one.
    dagger.hilt.internal.Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be "
              + "retained.");
    initializeComponentContext();
    inject();
  }
}
