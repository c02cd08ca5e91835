/*
 * Declares the single entry point that injects members into a SplashActivity.
 */
package com.calnovo.baseapplication.splash.presentation.activity;

public interface SplashActivityComponent {
  void injectSplashActivity(SplashActivity splashActivity);
}
