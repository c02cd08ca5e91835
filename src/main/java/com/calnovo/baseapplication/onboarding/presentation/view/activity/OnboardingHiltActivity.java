/*
 * Connects an OnboardingActivity to its dependency component. The constructor registers a context
 * listener. When the context arrives, inject() fetches the component through
 * componentManagerInternal(), casts it to OnboardingActivityComponent and hands it this activity
 * so its fields get filled. componentManager() and generatedComponent() both go through the same
 * lazily built manager, so every caller on one activity instance shares a single manager.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class OnboardingHiltActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading a non-null value also sees the manager's construction
   * completed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. Registering the listener here
   * means it exists before any lifecycle callback runs.
   */
  OnboardingHiltActivity() {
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
    // Wraps the superclass factory with the library's activity factory, which can build injected
    // ViewModels and otherwise falls back to the factory passed in.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Members are injected only once, when the context becomes available.
  protected void inject() {
    // The flag is set first, so any later or re-entrant call skips injection, even one made after
    // an injection that threw partway. The component must implement OnboardingActivityComponent,
    // or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((OnboardingActivityComponent) generatedComponent()).injectOnboardingActivity(dagger.hilt.internal.UnsafeCasts.<OnboardingActivity>unsafeCast(this));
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
