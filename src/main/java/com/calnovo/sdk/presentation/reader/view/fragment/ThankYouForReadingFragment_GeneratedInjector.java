/*
 * Hilt_ThankYouForReadingFragment casts its fragment component to this type to inject a
 * ThankYouForReadingFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

public interface ThankYouForReadingFragment_GeneratedInjector {
  void injectThankYouForReadingFragment(ThankYouForReadingFragment thankYouForReadingFragment);
}
