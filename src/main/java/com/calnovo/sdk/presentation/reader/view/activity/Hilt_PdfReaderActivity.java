/*
 * Base class that connects PdfReaderActivity to its Hilt activity component; unlike the HTML
 * readers, it extends BaseReaderActivity. The constructor registers a context-available listener
 * that calls inject. inject runs once per instance. It casts the lazily created component to the
 * PdfReaderActivity injector and injects this object as a PdfReaderActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PdfReaderActivity extends BaseReaderActivity implements GeneratedComponentManagerHolder
 {
  /**
   * Volatile so that the double-checked creation below hands other threads a completely
   * initialised manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PdfReaderActivity() {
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
      injected = true;
      // This cast throws ClassCastException if the generated component does not implement the
      // PdfReaderActivity injector interface.
      PdfReaderActivity_GeneratedInjector injector = ((PdfReaderActivity_GeneratedInjector) generatedComponent());
      PdfReaderActivity pdfReaderActivity = UnsafeCasts.unsafeCast(this);
      // Runs only on the first call, because the flag is already true on any later call.
      injector.injectPdfReaderActivity(pdfReaderActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created under the lock after a second null check, so concurrent first calls still
          // produce only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
