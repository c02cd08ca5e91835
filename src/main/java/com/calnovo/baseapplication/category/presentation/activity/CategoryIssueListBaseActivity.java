/*
 * Base activity that wires dependency injection for the category issue list screen through Hilt's
 * ActivityComponentManager. The constructor registers a context-available listener, so inject()
 * runs as soon as the activity has a context. inject() gets the activity component from
 * getOrCreateComponentManager, casts it to CategoryIssueListComponent and passes this activity to
 * it. The injected flag keeps injection to a single run however many times inject() is called.
 */
package com.calnovo.baseapplication.category.presentation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.issue.presentation.view.activity.BaseIssueListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CategoryIssueListBaseActivity extends BaseIssueListActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Set before the component call, so a repeat or re-entrant call to inject() returns without
   * injecting again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is registered
   * here so it is in place before the activity's context becomes available.
   */
  CategoryIssueListBaseActivity() {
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
    return getOrCreateComponentManager();
  }

  /**
   * Protected so a subclass can supply its own manager; getOrCreateComponentManager calls it at
   * most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory with Hilt's activity factory, and ViewModelProvider
    // uses the result for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryIssueListComponent) generatedComponent()).injectCategoryIssueListActivity(UnsafeCasts.<CategoryIssueListActivity>unsafeCast(this));
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getOrCreateComponentManager() {
    // Unlocked fast path once the manager exists; the volatile field makes a manager built on one
    // thread fully visible to others.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
