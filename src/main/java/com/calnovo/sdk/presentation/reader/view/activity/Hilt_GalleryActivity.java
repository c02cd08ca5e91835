/*
 * Base class that connects GalleryActivity to its Hilt activity component. Both constructors
 * register a context-available listener that calls inject, so fields are filled once a context
 * exists. The component manager behind generatedComponent is built lazily under a lock. inject
 * casts the component to the gallery injector interface and this object to GalleryActivity, so
 * only that subclass should extend this class.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GalleryActivity extends FragmentActivity implements GeneratedComponentManagerHolder
 {
  /**
   * Volatile because componentManagerInternal reads it outside the lock before deciding whether to
   * create it.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GalleryActivity() {
    super();
    _initHiltInternal();
  }

  // Injects the dependencies as soon as a context is available.
  private void _initHiltInternal() {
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
      // The flag is set before injecting, so a call made while injection is still running returns
      // without injecting twice.
      injected = true;
      GalleryActivity_GeneratedInjector injector = ((GalleryActivity_GeneratedInjector) generatedComponent());
      GalleryActivity galleryActivity = UnsafeCasts.unsafeCast(this);
      injector.injectGalleryActivity(galleryActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created only when the inner check still finds null. Once the lock is released, every
          // later call takes the unlocked fast path.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_GalleryActivity(int contentLayoutId) {
    // Passes the layout id to FragmentActivity and must still register the listener; without that,
    // activities built through this constructor would never be injected.
    super(contentLayoutId);
    _initHiltInternal();
  }
}
