/*
 * Carries the Hilt setup for the home activity: a lazily built component manager, a one-time
 * injection of the HomeActivity subclass's fields once the activity's context is available, and a
 * Hilt-aware default ViewModel factory. generatedComponent, componentManager and inject all go
 * through lazyComponentManager, so the manager exists before the first injection.
 */
package com.calnovo.baseapplication.home.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeActivityBase extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in lazyComponentManager sees a manager created on another
   * thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HomeActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens while the activity is being created,
    // without any subclass having to call inject.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first so a repeated context callback skips injection; the cast assumes
      // this instance is a HomeActivity.
      injected = true;
      ((HomeActivityComponent) generatedComponent()).injectHomeActivity(((HomeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
