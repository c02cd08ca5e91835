/*
 * Lets bookmark code accept any story type that can report its story id.
 */
package com.calnovo.sdk.presentation.reader.model;

/**
 * A story the reader can bookmark, known by its id.
 */
public interface BookmarkableStory {
  int getStoryId();
}
