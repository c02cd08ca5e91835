/*
 * Drawer layout base class that fills in TocLayout's dependencies from a Hilt view component as
 * soon as any of its three constructors runs. The component manager is built on first use and then
 * reused. inject() casts the component to TocLayout_GeneratedInjector and passes this view as a
 * TocLayout, so only TocLayout should extend this class. The injected flag makes any later call a
 * no-op.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_TocLayout extends DrawerLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_TocLayout(Context context) {
    super(context);
    inject();
  }

  Hilt_TocLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_TocLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * This runs inside the superclass constructor, so TocLayout's own field initializers run
   * afterwards and would overwrite any injected field that declares an initial value.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TocLayout_GeneratedInjector) generatedComponent()).injectTocLayout(UnsafeCasts.<TocLayout>unsafeCast(this));
    }
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }
}
