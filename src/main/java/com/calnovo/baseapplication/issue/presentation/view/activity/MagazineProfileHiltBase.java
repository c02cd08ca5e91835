/*
 * Supplies Hilt injection for MagazineProfileActivity on top of BaseActivity2. A listener added in
 * the constructor calls inject(), which treats the component from the lazily built
 * ActivityComponentManager as a MagazineProfileActivityInjector and passes it this activity once.
 * The same cached manager answers componentManager() and generatedComponent().
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MagazineProfileHiltBase extends BaseActivity2 implements GeneratedComponentManagerHolder {
  /**
   * Volatile cache filled by componentManagerInternal() under componentManagerLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later inject() call does nothing.
   */
  private boolean injected = false;

  MagazineProfileHiltBase() {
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
    return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited factory to Hilt's activity factory as its delegate, so view models are
    // built through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Throws ClassCastException unless the component implements MagazineProfileActivityInjector
      // and this object is a MagazineProfileActivity.
      injected = true;
      ((MagazineProfileActivityInjector) generatedComponent()).injectMagazineProfileActivity((MagazineProfileActivity) UnsafeCasts.<MagazineProfileActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Skips the lock once the manager exists.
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
