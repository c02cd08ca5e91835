/*
 * Base for RecommendedIssuesListActivity that layers Hilt injection over BaseIssueListActivity.
 * Construction registers a context-available listener whose callback calls inject(). That method
 * runs once, casting the activity component to RecommendedIssuesListActivityComponent and
 * injecting this instance. The component comes from an ActivityComponentManager, made lazily and
 * at most once, which also answers componentManager() and generatedComponent().
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendedIssuesListActivity extends BaseIssueListActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Null until the first activityComponentManager() call; volatile lets the unlocked null check
   * see a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RecommendedIssuesListActivity() {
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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // final, so subclasses cannot bypass the shared manager when asked for the component.
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RecommendedIssuesListActivityComponent) generatedComponent()).injectRecommendedIssuesListActivity(UnsafeCasts.<RecommendedIssuesListActivity>unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created only if still null under the lock, so concurrent first calls get the same
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
