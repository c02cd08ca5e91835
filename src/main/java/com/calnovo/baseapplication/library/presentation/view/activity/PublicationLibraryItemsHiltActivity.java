/*
 * Base activity that connects PublicationLibraryItemsActivity to Hilt injection on top of
 * ErrorViewActivity. The constructor registers a context-available listener, so inject() runs as
 * soon as androidx reports the activity's context, early in onCreate. inject() gets the activity
 * component from a lazily built ActivityComponentManager, casts it to
 * PublicationLibraryItemsActivityInjector and hands it the concrete activity so its members are
 * filled in. The injected flag makes every later inject() call do nothing.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class PublicationLibraryItemsHiltActivity extends com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {

  // Hilt component holder fields
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  /**
   * Guards the first creation of componentManager; with the volatile field and the second null
   * check inside the lock, concurrent first callers end up sharing one manager.
   */
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  PublicationLibraryItemsHiltActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Registered from the constructor, so injection is tied to context availability and not to
        // any subclass code.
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
    // Wraps the superclass factory so Hilt view models get their dependencies, and other view
    // models still go through the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      PublicationLibraryItemsActivityInjector componentInjector =
          ((PublicationLibraryItemsActivityInjector) this.generatedComponent());

      // The cast succeeds only when the running instance really is a
      // PublicationLibraryItemsActivity, which is the case when that class extends this base.
      componentInjector.injectPublicationLibraryItemsActivity(((PublicationLibraryItemsActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
