/*
 * Adds Hilt field injection to BundleThankYouActivity, which is an ErrorViewActivity subclass. The
 * constructor registers a context-available listener, and when that listener fires, inject() gets
 * the activity component from a lazily created ActivityComponentManager, casts it to
 * BundleThankYouActivityComponent and passes this activity in. The same manager backs
 * componentManager() and generatedComponent(), and Hilt wraps the default ViewModel factory.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BundleThankYouActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * volatile so that a manager assigned inside the lock is seen fully built by threads that read
   * it without locking.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package; inject() assumes the runtime object
   * is a BundleThankYouActivity.
   */
  Hilt_BundleThankYouActivity() {
    super();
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
    return activityComponentManager();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so the component injects at most once even if that call throws.
      injected = true;
      ((BundleThankYouActivityComponent) generatedComponent()).injectBundleThankYouActivity(UnsafeCasts.<BundleThankYouActivity>unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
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
