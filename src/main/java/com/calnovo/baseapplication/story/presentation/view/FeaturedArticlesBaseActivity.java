/*
 * Base activity that fills a FeaturedArticlesActivity's injected members as soon as the activity
 * gets a context. Both constructors register a context-available listener that calls inject().
 * inject() finds the component through a lazily built ActivityComponentManager and runs at most
 * once per instance, guarded by the injected flag. The same manager also backs
 * generatedComponent() and componentManager().
 */
package com.calnovo.baseapplication.story.presentation.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FeaturedArticlesBaseActivity extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked read in lazyComponentManager sees a fully built manager that
   * another thread wrote under the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so a second inject() does nothing, even if the first injection
   * threw.
   */
  private boolean injected = false;

  FeaturedArticlesBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  FeaturedArticlesBaseActivity() {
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

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is layered over the one AppCompatActivity would return, and that one
    // stays as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Works only when the runtime object is a FeaturedArticlesActivity and the component implements
   * FeaturedArticlesComponent; otherwise the casts throw ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeaturedArticlesComponent) generatedComponent()).injectFeaturedArticlesActivity((FeaturedArticlesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  // Creates the component manager once, with double-checked locking.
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
}
