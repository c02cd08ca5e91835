/*
 * Immutable id triple shared by every pager item; subclasses add their own content and Parcelable
 * logic.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcelable;

/**
 * A page of the HTML reader's pager: a story, an ad, the cover or the closing page, each naming the
 * publication, issue and story it belongs to. Subclasses write themselves to a Parcel.
 */
public abstract class BaseStoryViewItem implements Parcelable {
  private final int publicationId;
  private final int issueId;
  private final int storyId;

  /**
   * The fields are final, so these ids never change after construction; no range is checked.
   */
  public BaseStoryViewItem(int publicationId, int issueId, int storyId) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.storyId = storyId;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public int getIssueId() {
    return issueId;
  }

  public int getStoryId() {
    return storyId;
  }
}
