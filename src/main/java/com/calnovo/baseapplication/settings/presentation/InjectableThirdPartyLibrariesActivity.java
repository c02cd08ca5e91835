/*
 * Base activity that wires a ThirdPartyLibrariesActivity into Hilt: the constructor registers a
 * context-available listener that triggers injection, and injection takes the component from a
 * lazily created ActivityComponentManager. That one manager backs generatedComponent,
 * componentManager and the component lookup behind injection.
 */
package com.calnovo.baseapplication.settings.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableThirdPartyLibrariesActivity extends ErrorViewActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in lazyComponentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableThirdPartyLibrariesActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once the activity's context becomes available rather than in the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the call so a repeated context-available callback cannot inject twice; the
      // unchecked cast means the runtime instance must be a ThirdPartyLibrariesActivity.
      injected = true;
      ((ThirdPartyLibrariesActivityComponent) generatedComponent()).injectThirdPartyLibrariesActivity(UnsafeCasts.<ThirdPartyLibrariesActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
  ) {
    // Wraps the default factory so ViewModels get their dependencies from this activity's
    // component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
