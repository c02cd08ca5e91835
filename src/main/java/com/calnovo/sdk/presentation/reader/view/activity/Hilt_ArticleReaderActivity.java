/*
 * Base class that connects ArticleReaderActivity to its Hilt activity component. The constructor
 * registers a listener that injects fields once a context is available. The component manager that
 * supplies the injector is created lazily on first use. inject casts the generated component to
 * the activity's injector interface and casts itself to ArticleReaderActivity, so this class works
 * only as that activity's superclass.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArticleReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManagerHolder
 {
  /**
   * Volatile so that the double-checked creation in componentManagerInternal publishes a fully
   * built manager to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Kept per instance so that injection happens at most once for each activity object.
   */
  private boolean injected = false;

  Hilt_ArticleReaderActivity() {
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
    // Guards inject so that a second call, whether from the listener or from a subclass, does
    // nothing.
    if (!injected) {
      injected = true;
      ArticleReaderActivity_GeneratedInjector injector = ((ArticleReaderActivity_GeneratedInjector) generatedComponent());
      ArticleReaderActivity articleReaderActivity = UnsafeCasts.unsafeCast(this);
      injector.injectArticleReaderActivity(articleReaderActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
