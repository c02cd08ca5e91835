/*
 * Declares the single entry point that injects members into an AppVersionFragment.
 */
package com.calnovo.baseapplication.settings.presentation;

public interface AboutFragmentComponent {
  void injectAboutFragment(AppVersionFragment appVersionFragment);
}
