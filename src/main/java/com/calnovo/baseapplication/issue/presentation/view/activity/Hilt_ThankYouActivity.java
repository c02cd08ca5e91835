/*
 * Adds Hilt field injection to ThankYouActivity on top of ErrorViewActivity. The constructor hooks
 * inject() to the activity's context-available event. inject() fetches the activity component
 * through a lazily built ActivityComponentManager, casts it to ThankYouActivityComponent and
 * injects this activity, with a flag guarding it so it runs once. componentManager() and
 * generatedComponent() both use that same manager.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThankYouActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Private lock object for the lazy creation in activityComponentManager(), so outside code
   * cannot hold it.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ThankYouActivity() {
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
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory using Hilt's DefaultViewModelFactories and returns the
    // result as this activity's default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThankYouActivityComponent) generatedComponent()).injectThankYouActivity(UnsafeCasts.<ThankYouActivity>unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    // Fast path: once the manager exists, callers return it without taking the lock.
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
