/*
 * Gives PurchaseConfirmationActivity, an ErrorViewActivity subclass, Hilt field injection. A
 * listener added in the constructor calls inject() once a context is available; inject() takes the
 * component from the lazily built ActivityComponentManager, casts it to
 * PurchaseConfirmationActivityComponent and injects this activity. The manager is created once
 * under double-checked locking and is shared by componentManager() and generatedComponent().
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PurchaseConfirmationActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile; it is read and written only inside inject().
   */
  private boolean injected = false;

  Hilt_PurchaseConfirmationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  /**
   * Protected hook that activityComponentManager() calls at most once per instance; a subclass can
   * override it to supply another manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to Hilt's DefaultViewModelFactories, whose result
    // becomes the factory this activity exposes for view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PurchaseConfirmationActivityComponent) generatedComponent()).injectPurchaseConfirmationActivity(UnsafeCasts.<PurchaseConfirmationActivity>unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
