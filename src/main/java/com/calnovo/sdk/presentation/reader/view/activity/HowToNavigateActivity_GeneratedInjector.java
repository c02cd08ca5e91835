/*
 * Declares the method that injects the members of a HowToNavigateActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface HowToNavigateActivity_GeneratedInjector {
  void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity);
}
