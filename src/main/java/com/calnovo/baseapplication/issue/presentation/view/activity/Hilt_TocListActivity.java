/*
 * Base for TocListActivity that adds Hilt injection to ErrorViewActivity. Its constructor
 * registers a listener so that, once a context is available, inject() casts the activity component
 * to TocListActivityInjector and injects this activity, but only the first time. The component is
 * obtained from an ActivityComponentManager that is created lazily under double-checked locking
 * and shared by componentManager() and generatedComponent().
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TocListActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true after the first inject(), so later calls, including those from another
   * context-available event, do nothing.
   */
  private boolean injected = false;

  Hilt_TocListActivity() {
    super();
    // Registers the injection listener during construction, before the activity can receive its
    // context.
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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    // Builds the manager around this activity; protected so a subclass can substitute its own
    // manager.
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TocListActivityInjector) generatedComponent()).injectTocListActivity(UnsafeCasts.<TocListActivity>unsafeCast(this));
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
