/*
 * Connects a GiapMigrationInfoActivity, built on ErrorViewActivity, to its dependency component.
 * The constructor registers a context listener, which calls inject() once the context exists.
 * inject() takes the component from componentManagerInternal(), casts it to
 * GiapMigrationInfoComponent and hands it this activity. componentManager() and
 * generatedComponent() both return through the same lazily built manager, so one manager serves
 * the whole instance.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GiapMigrationInfoHiltActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading a non-null value also sees the manager's construction
   * completed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * before any lifecycle callback runs.
   */
  GiapMigrationInfoHiltActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * Overridable hook, called at most once per instance and only while componentManagerLock is
   * held.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with the library's activity factory, which supplies injected
    // ViewModels and falls back to the passed factory for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Members are injected only once, when the context becomes available.
  protected void inject() {
    // Setting the flag first means repeated or re-entrant calls skip injection, even after an
    // attempt that threw. The component must implement GiapMigrationInfoComponent, or the cast
    // throws ClassCastException.
    if (!injected) {
      injected = true;
      ((GiapMigrationInfoComponent) generatedComponent()).injectGiapMigrationInfoActivity(dagger.hilt.internal.UnsafeCasts.<GiapMigrationInfoActivity>unsafeCast(this));
    }
  }

  // Created lazily with double-checked locking.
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
