/*
 * Declares the single call that fills an OnboardingActivity's injected fields.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity;

public interface OnboardingActivityComponent {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
