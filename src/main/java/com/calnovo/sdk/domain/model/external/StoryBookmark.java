/*
 * Carries a saved story bookmark and moves it between Android components as a Parcelable. It holds
 * the publication, issue and story ids, display details, timestamps, a deletion flag, an owner and
 * a fingerprint. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Missing dates and a missing owner
 * id are written as -1, and the flag as one byte. equals and hashCode look at the ids, the text
 * fields, the publish date and the flag, but not at the created or updated dates, the owner or the
 * fingerprint.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

@SuppressWarnings("unused")
public class StoryBookmark implements Parcelable {
    private int bookmarkId;
    private int publicationId;
    private int issueId;
    private int storyId;
    private String storyTitle;
    private String storyThumbnail;
    private String publicationName;
    private String issueName;
    private String issueCover;
    private Date updatedAt;
    private Date createdAt;
    private Date publishDate;
    /**
     * Boxed, so it can be null when set through the setters or constructors; only the parcel path
     * forces a value.
     */
    private Boolean isDeleted;
    /**
     * Also boxed; the parcel constructor shows how a null fares in a round trip.
     */
    private Long ownerId;
    private String fingerprint;

    /**
     * Leaves every field at its default, so object fields stay null until set.
     */
    public StoryBookmark() {
    }

    public StoryBookmark(int bookmarkId,
                         int publicationId,
                         int issueId,
                         int storyId,
                         String storyTitle,
                         String storyThumbnail,
                         String publicationName,
                         String issueName,
                         String issueCover,
                         Date updatedAt,
                         Date createdAt,
                         Date publishDate,
                         Boolean isDeleted,
                         Long ownerId,
                         String fingerprint) {
        this.bookmarkId = bookmarkId;
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.storyId = storyId;
        this.storyTitle = storyTitle;
        this.storyThumbnail = storyThumbnail;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.publishDate = publishDate;
        this.isDeleted = isDeleted;
        this.ownerId = ownerId;
        this.fingerprint = fingerprint;
    }

    /**
     * Reads must follow writeToParcel field by field; moving one read or write shifts every later
     * value onto the wrong field.
     */
    protected StoryBookmark(Parcel in) {
        this.bookmarkId = in.readInt();
        this.publicationId = in.readInt();
        this.issueId = in.readInt();
        this.storyId = in.readInt();
        this.storyTitle = in.readString();
        this.storyThumbnail = in.readString();
        this.publicationName = in.readString();
        this.issueName = in.readString();
        this.issueCover = in.readString();

        // A stored -1 becomes null again; any other value is taken as milliseconds since the
        // epoch.
        this.updatedAt = getDateFromLong(in.readLong());
        this.createdAt = getDateFromLong(in.readLong());
        this.publishDate = getDateFromLong(in.readLong());

        // A null isDeleted is written as false, and any nonzero byte reads back as true, so this
        // field is never null after unparceling.
        isDeleted = in.readByte() != 0;
        // A null owner id was written as -1 and comes back as the Long -1, not as null.
        this.ownerId = in.readLong();
        this.fingerprint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout that the constructor above expects.
        dest.writeInt(this.bookmarkId);
        dest.writeInt(this.publicationId);
        dest.writeInt(this.issueId);
        dest.writeInt(this.storyId);
        dest.writeString(this.storyTitle);
        dest.writeString(this.storyThumbnail);
        dest.writeString(this.publicationName);
        dest.writeString(this.issueName);
        dest.writeString(this.issueCover);

        // -1 is reserved for a null date, so a date whose time is exactly -1 also reads back as
        // null.
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.publishDate != null ? this.publishDate.getTime() : -1);
        // Only Boolean.TRUE writes 1; false and null both write 0.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.isDeleted) ? 1 : 0));
        dest.writeLong(this.ownerId != null ? this.ownerId : -1);
        dest.writeString(this.fingerprint);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Two bookmarks that differ only in created or updated date, owner id or fingerprint compare
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        StoryBookmark that = (StoryBookmark) obj;
        return bookmarkId == that.bookmarkId &&
                publicationId == that.publicationId &&
                issueId == that.issueId &&
                storyId == that.storyId &&
                Objects.equals(storyTitle, that.storyTitle) &&
                Objects.equals(storyThumbnail, that.storyThumbnail) &&
                Objects.equals(publicationName, that.publicationName) &&
                Objects.equals(issueName, that.issueName) &&
                Objects.equals(issueCover, that.issueCover) &&
                Objects.equals(publishDate, that.publishDate) &&
                Objects.equals(isDeleted, that.isDeleted);
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields that equals compares.
        return Objects.hash( bookmarkId, publicationId, issueId, storyId, storyTitle, storyThumbnail,
                publicationName, issueName, issueCover, publishDate, isDeleted);
    }

    public int getBookmarkId() {
        return bookmarkId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    /**
     * May be null on objects not built from a parcel, so callers must handle null apart from
     * false.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getIssueCover() {
        return issueCover;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryThumbnail() {
        return storyThumbnail;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Null is allowed here; writeToParcel then writes 0 for the flag.
     */
    public void setIsDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setIssueCover(String issueCover) {
        this.issueCover = issueCover;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryThumbnail(String storyThumbnail) {
        this.storyThumbnail = storyThumbnail;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    // -1 marks a missing date in the parcel
    private Date getDateFromLong(long time) {
        return time == -1 ? null : new Date(time);
    }

    /**
     * Android looks for this public static field to rebuild bookmarks from a parcel;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<StoryBookmark> CREATOR = new Creator<StoryBookmark>() {
        @Override
        public StoryBookmark createFromParcel(Parcel source) {
            return new StoryBookmark(source);
        }

        @Override
        public StoryBookmark[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract requires
            // for typed arrays.
            return new StoryBookmark[size];
        }
    };
}
