/*
 * Base class that connects PreviewArticleReaderActivity to its Hilt activity component, on top of
 * BaseHtmlReaderActivity. The constructor registers a listener that calls inject once a context is
 * available. inject runs only once. It takes the generated component from a component manager
 * created lazily under a lock, casts it to the preview reader's injector and injects this object.
 * The view model factory is wrapped by Hilt's activity factory.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreviewArticleReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManagerHolder
 {
  /**
   * Volatile so the unlocked read in componentManagerInternal is safe to pair with the locked
   * write.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PreviewArticleReaderActivity() {
    super();
    _initHiltInternal();
  }

  // Injects the dependencies as soon as a context is available.
  private void _initHiltInternal() {
    // Injection waits for this callback because the component manager needs the activity's
    // context, which is not yet available while the constructor runs.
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
    // Once set, the flag makes every later call to inject, from the listener or from a subclass,
    // return immediately.
    if (!injected) {
      injected = true;
      PreviewArticleReaderActivity_GeneratedInjector injector = ((PreviewArticleReaderActivity_GeneratedInjector) generatedComponent());
      PreviewArticleReaderActivity previewArticleReaderActivity = UnsafeCasts.unsafeCast(this);
      injector.injectPreviewArticleReaderActivity(previewArticleReaderActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    // Fast path: after the first creation, calls skip the lock entirely.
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
