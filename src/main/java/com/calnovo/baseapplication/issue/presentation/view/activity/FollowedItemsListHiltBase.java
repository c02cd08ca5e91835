/*
 * Supplies Hilt injection for FollowedItemsListActivity on top of BaseIssueListActivity. The
 * constructor's listener calls inject(), which fetches the component through
 * componentManagerInternal() and hands this activity to it at most once, guarded by the injected
 * flag. componentManager() and generatedComponent() share that same cached manager.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FollowedItemsListHiltBase extends BaseIssueListActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor for the double-checked creation below, so creation never synchronizes on the
   * activity itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  FollowedItemsListHiltBase() {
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
    return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    // Called only inside the lock in componentManagerInternal(), so one instance gets at most one
    // manager; subclasses may override it.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models are built through Hilt's activity factory, with
    // the inherited one as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FollowedItemsListActivityComponent) generatedComponent()).injectFollowedItemsListActivity((FollowedItemsListActivity) UnsafeCasts.<FollowedItemsListActivity>unsafeCast(this));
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
