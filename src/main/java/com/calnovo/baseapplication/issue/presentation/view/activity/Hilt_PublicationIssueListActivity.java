/*
 * Base for PublicationIssueListActivity that extends BaseIssueListActivity and injects it through
 * Hilt. An OnContextAvailableListener added in the constructor triggers injection; inject() casts
 * the activity component, which activityComponentManager() creates on first demand, to
 * PublicationIssueListInjector and calls its injection method. generatedComponent() and
 * componentManager() share that one manager.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PublicationIssueListActivity extends BaseIssueListActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Dedicated lock object, so creating the manager never contends with other code that
   * synchronizes on the activity itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PublicationIssueListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs inject() from the callback instead of the constructor, so injection waits until the
        // activity has a context.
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
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PublicationIssueListInjector) generatedComponent()).injectPublicationIssueListActivity(UnsafeCasts.<PublicationIssueListActivity>unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock because another thread may have created the manager after the
        // unsynchronized check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
