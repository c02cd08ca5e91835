/*
 * Supplies Hilt injection for FreeTrialActivity on top of BaseActivity2. A context-available
 * callback added in the constructor calls inject(), which reads the component from a lazily
 * created ActivityComponentManager and passes this activity to it once.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FreeTrialHiltBase extends BaseActivity2 implements GeneratedComponentManagerHolder {
  /**
   * Cached manager; every accessor goes through componentManagerInternal(), so none of them reads
   * a null value.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain field, flipped before the component call so repeat calls to inject() do nothing.
   */
  private boolean injected = false;

  FreeTrialHiltBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Runs as part of onCreate before super.onCreate returns; registering in the constructor makes
    // that ordering hold for every subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The two casts assume the component implements FreeTrialActivityComponent and this object
      // is a FreeTrialActivity; otherwise ClassCastException is thrown.
      injected = true;
      ((FreeTrialActivityComponent) generatedComponent()).injectFreeTrialActivity((FreeTrialActivity) UnsafeCasts.<FreeTrialActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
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
