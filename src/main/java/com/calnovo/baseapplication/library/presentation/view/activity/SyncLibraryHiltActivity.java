/*
 * Base activity that adds Hilt injection for SyncLibraryActivity on top of ErrorViewActivity. The
 * constructor hooks inject() onto context availability. inject() obtains the activity component
 * from a manager that is created on first use, treats that component as a
 * SyncLibraryActivityInjector, and passes it this activity cast to SyncLibraryActivity. A boolean
 * guard keeps injection to a single run per instance.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class SyncLibraryHiltActivity extends com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {

  // Hilt component holder fields
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set to true before the component is asked to inject; if the injector throws, inject() will not
   * retry.
   */
  private boolean injected = false;

  SyncLibraryHiltActivity() {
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

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return this.componentManagerInternal();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Accessors for the Hilt component
  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    // Checked again inside the lock so that two threads racing here cannot build two managers.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are resolved through the activity component, and other view models fall
    // back to the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;

      SyncLibraryActivityInjector componentInjector = ((SyncLibraryActivityInjector) this.generatedComponent());
      // The cast holds only if the runtime object is a SyncLibraryActivity.
      componentInjector.injectSyncLibraryActivity(((SyncLibraryActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
