/*
 * Supplies Hilt injection for CampaignIssueListActivity on top of BaseIssueListActivity. A
 * listener registered in the constructor calls inject() once the context exists; inject() takes
 * the component from a lazily built ActivityComponentManager and passes this activity to it. View
 * models come from a Hilt-wrapped default factory.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CampaignIssueListHiltBase extends BaseIssueListActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManagerInternal() first runs; volatile so a non-null read also sees the
   * finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so every later inject() call returns at once.
   */
  private boolean injected = false;

  CampaignIssueListHiltBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Fires while onCreate runs, before super.onCreate returns, so injected members are ready for
    // code after it.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Throws ClassCastException unless the component implements
      // CampaignIssueListActivityComponent and this object is a CampaignIssueListActivity.
      injected = true;
      ((CampaignIssueListActivityComponent) generatedComponent()).injectCampaignIssueListActivity((CampaignIssueListActivity) UnsafeCasts.<CampaignIssueListActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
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
