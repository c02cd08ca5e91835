/*
 * Base class that connects HowToNavigateActivity to its Hilt activity component, on top of
 * BaseActivity. The constructor registers a listener so that inject runs when a context becomes
 * available. inject runs at most once. It obtains the generated component through a lazily
 * created, lock-guarded component manager, casts the component to the matching injector interface
 * and passes itself in as HowToNavigateActivity. The default view model factory is routed through
 * Hilt's activity factory.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.sdk.presentation.common.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HowToNavigateActivity extends BaseActivity implements GeneratedComponentManagerHolder
 {
  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a manager that another
   * thread has fully constructed.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_HowToNavigateActivity() {
    super();
    _initHiltInternal();
  }

  // Injects the dependencies as soon as a context is available.
  private void _initHiltInternal() {
    // Injection is deferred to this callback because the component manager needs the activity's
    // context, which does not exist yet during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
      // Marked before the injector runs, so repeated calls to inject are no-ops even if injection
      // throws.
      injected = true;
      HowToNavigateActivity_GeneratedInjector injector = ((HowToNavigateActivity_GeneratedInjector) generatedComponent());
      HowToNavigateActivity howToNavigateActivity = UnsafeCasts.unsafeCast(this);
      injector.injectHowToNavigateActivity(howToNavigateActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked locking: only the first thread to reach this point with a null field
        // creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
