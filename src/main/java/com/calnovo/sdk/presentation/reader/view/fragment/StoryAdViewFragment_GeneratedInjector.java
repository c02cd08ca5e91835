/*
 * Hilt_StoryAdViewFragment casts its fragment component to this type to inject a
 * StoryAdViewFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

public interface StoryAdViewFragment_GeneratedInjector {
  void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment);
}
