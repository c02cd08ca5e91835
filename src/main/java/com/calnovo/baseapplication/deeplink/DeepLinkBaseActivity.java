/*
 * Base activity, built on ErrorViewActivity, that wires dependency injection for the deep link
 * screen through Hilt's ActivityComponentManager. The constructor registers a context-available
 * listener that calls inject(), which casts the activity component to DeepLinkActivityComponent
 * and passes this activity to it. The injected flag limits this to a single injection, and the
 * manager is created lazily on first use.
 */
package com.calnovo.baseapplication.deeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeepLinkBaseActivity extends ErrorViewActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Set before the component call so repeat or re-entrant calls to inject() do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private constructor; registering the listener here puts it in place before the
   * activity's context is available.
   */
  DeepLinkBaseActivity() {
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
   * most once.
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
    // Wraps the superclass factory with Hilt's activity factory for ViewModels requested from this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeepLinkActivityComponent) generatedComponent()).injectDeepLinkActivity(UnsafeCasts.<DeepLinkActivity>unsafeCast(this));
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getOrCreateComponentManager() {
    // Unlocked fast path; volatile makes a manager built on one thread fully visible to others.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing threads build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
