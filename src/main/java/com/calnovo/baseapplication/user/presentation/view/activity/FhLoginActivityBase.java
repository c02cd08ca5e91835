/*
 * Hooks injection of a FhLoginActivity onto WebViewActivity. The constructor registers a
 * context-available listener that calls the overridden inject. inject casts this to
 * GeneratedComponentManagerHolder and asks that component to inject the activity, only once.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

import android.content.Context;

import com.calnovo.baseapplication.webview.activity.WebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FhLoginActivityBase extends WebViewActivity {
  private boolean injected = false;

  FhLoginActivityBase() {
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
  protected void inject() {
    if (!injected) {
      // The holder cast needs the superclass chain to implement GeneratedComponentManagerHolder;
      // otherwise the first injection throws ClassCastException.
      injected = true;
      ((FhLoginActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFhLoginActivity((FhLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
