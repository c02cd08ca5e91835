/*
 * Hilt_StoryViewFragment casts its fragment component to this type to inject a StoryViewFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

public interface StoryViewFragment_GeneratedInjector {
  void injectStoryViewFragment(StoryViewFragment storyViewFragment);
}
