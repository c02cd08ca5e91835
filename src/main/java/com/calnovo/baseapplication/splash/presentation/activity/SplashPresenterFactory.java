package com.calnovo.baseapplication.splash.presentation.activity;

import functional.Action;

import sdk.BranchIo;

// Listener bound to the splash activity and the action it was created with.
public final class SplashPresenterFactory implements BranchIo.Listener {
  /**
   * Public final fields let the callback reach the activity and run the navigation action.
   */
  public final SplashActivity activity;
  public final Action navigator;

  public SplashPresenterFactory(SplashActivity activity, Action navigator) {
    this.activity = activity;
    this.navigator = navigator;
  }
}
