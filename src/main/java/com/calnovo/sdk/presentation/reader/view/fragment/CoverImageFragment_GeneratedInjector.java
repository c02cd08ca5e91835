/*
 * Hilt_CoverImageFragment casts its fragment component to this type to inject a
 * CoverImageFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

public interface CoverImageFragment_GeneratedInjector {
  void injectCoverImageFragment(CoverImageFragment coverImageFragment);
}
