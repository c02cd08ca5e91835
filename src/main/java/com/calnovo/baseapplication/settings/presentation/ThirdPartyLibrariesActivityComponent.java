/*
 * Declares the single entry point that injects members into a ThirdPartyLibrariesActivity.
 */
package com.calnovo.baseapplication.settings.presentation;

public interface ThirdPartyLibrariesActivityComponent {
  void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity);
}
