/*
 * Supplies Hilt injection for IssuesListActivity on top of BaseIssueListActivity. inject(),
 * triggered by the listener set up in the constructor, fetches the component from a once-created
 * ActivityComponentManager and injects this activity a single time; view models come from a
 * Hilt-wrapped factory.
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

public abstract class IssuesListHiltBase extends BaseIssueListActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Private monitor for creating componentManager, so creation never locks on the activity.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  IssuesListHiltBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback runs inside onCreate before super.onCreate returns, so fields are set before
    // subclass setup that follows it.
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
      // Flag set ahead of the injection call, so repeated callbacks inject nothing further.
      injected = true;
      ((IssuesListActivityComponent) generatedComponent()).injectIssuesListActivity((IssuesListActivity) UnsafeCasts.<IssuesListActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Lock-free fast path once the manager exists; only the first callers take the lock.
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
