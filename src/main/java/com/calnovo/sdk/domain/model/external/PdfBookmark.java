/*
 * Bookmark of one PDF page that can travel between Android components as a Parcel. The Parcel
 * constructor and writeToParcel flatten and rebuild it field by field in one fixed order, and
 * CREATOR is what the platform calls to rebuild it. Nullable dates and the owner id are written as
 * -1 when absent, and the deleted flag is written as one byte.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Parcelable bookmark for a PDF page, carrying its publication, issue and display data along with
 * sync fields.
 */
@SuppressWarnings("unused")
public class PdfBookmark implements Parcelable {
    /**
     * Ids and pdfIndex are primitives and are 0 after the no-argument constructor. Every other
     * field is a reference type and starts as null.
     */
    private int bookmarkId;
    private int publicationId;
    private int issueId;
    private int pdfIndex;
    private String publicationName;
    private String issueName;
    private String issueCover;
    private String pdfThumbnail;
    private String folioNumber;
    private Date updatedAt;
    private Date createdAt;
    private Date publishDate;
    private Boolean isDeleted;
    private Long ownerId;
    private String fingerprint;

    public PdfBookmark() {
    }

    /**
     * Stores every argument as given, without checks, so null names, dates, flags or owner ids
     * stay null.
     */
    public PdfBookmark(int bookmarkId,
                       int publicationId,
                       int issueId,
                       int pdfIndex,
                       String publicationName,
                       String issueName,
                       String issueCover,
                       String pdfThumbnail,
                       String folioNumber,
                       Date updatedAt,
                       Date createdAt,
                       Date publishDate,
                       Boolean isDeleted,
                       Long ownerId,
                       String fingerprint) {
        this.bookmarkId = bookmarkId;
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.pdfIndex = pdfIndex;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.pdfThumbnail = pdfThumbnail;
        this.folioNumber = folioNumber;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.publishDate = publishDate;
        this.isDeleted = isDeleted;
        this.ownerId = ownerId;
        this.fingerprint = fingerprint;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read and yields wrong values.
     */
    protected PdfBookmark(Parcel in) {
        this.bookmarkId = in.readInt();
        this.publicationId = in.readInt();
        this.issueId = in.readInt();
        this.pdfIndex = in.readInt();
        this.publicationName = in.readString();
        this.issueName = in.readString();
        this.issueCover = in.readString();
        this.pdfThumbnail = in.readString();
        this.folioNumber = in.readString();
        // The three dates go through getDateFromLong, so the -1 written for a null date becomes
        // null again.
        this.updatedAt = getDateFromLong(in.readLong());
        this.createdAt = getDateFromLong(in.readLong());
        this.publishDate = getDateFromLong(in.readLong());
        // Any non-zero byte reads as true. A flag that was null when written comes back as false,
        // not null.
        isDeleted = in.readByte() != 0;
        // Read as a plain long, so the -1 written for a null owner id arrives as -1 rather than
        // null.
        this.ownerId = in.readLong();
        this.fingerprint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookmarkId);
        dest.writeInt(this.publicationId);
        dest.writeInt(this.issueId);
        dest.writeInt(this.pdfIndex);
        dest.writeString(this.publicationName);
        dest.writeString(this.issueName);
        dest.writeString(this.issueCover);
        dest.writeString(this.pdfThumbnail);
        dest.writeString(this.folioNumber);
        // Null dates are encoded as -1 milliseconds. A date whose time is exactly -1 therefore
        // reads back as null.
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.publishDate != null ? this.publishDate.getTime() : -1);
        // Boolean.TRUE.equals treats both false and null as 0, so only true is written as 1.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.isDeleted) ? 1 : 0));
        dest.writeLong(this.ownerId != null ? this.ownerId : -1);
        dest.writeString(this.fingerprint);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain PdfBookmark.
        if (obj == null || getClass() != obj.getClass()) return false;

        PdfBookmark that = (PdfBookmark) obj;
        // Compares ids, page index, display strings, publish date and deleted flag. updatedAt,
        // createdAt, ownerId and fingerprint are left out, so bookmarks differing only in those
        // fields are equal.
        return bookmarkId == that.bookmarkId &&
                publicationId == that.publicationId &&
                issueId == that.issueId &&
                pdfIndex == that.pdfIndex &&
                Objects.equals(publicationName, that.publicationName) &&
                Objects.equals(issueName, that.issueName) &&
                Objects.equals(issueCover, that.issueCover) &&
                Objects.equals(pdfThumbnail, that.pdfThumbnail) &&
                Objects.equals(folioNumber, that.folioNumber) &&
                Objects.equals(publishDate, that.publishDate) &&
                Objects.equals(isDeleted, that.isDeleted);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the hashes of equal bookmarks equal.
        // All of these fields have setters, so a bookmark must not have them changed while it is a
        // key in a hash-based collection.
        return Objects.hash(bookmarkId, publicationId, issueId, pdfIndex, publicationName, issueName,
                issueCover, pdfThumbnail, folioNumber, publishDate, isDeleted);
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

    public String getFolioNumber() {
        return folioNumber;
    }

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

    public int getPdfIndex() {
        return pdfIndex;
    }

    public String getPdfThumbnail() {
        return pdfThumbnail;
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

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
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

    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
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

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setIsDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPdfThumbnail(String pdfThumbnail) {
        this.pdfThumbnail = pdfThumbnail;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Reverses the -1 encoding for null dates. Any other value, including 0, becomes a Date at
     * that many milliseconds since the epoch.
     */
    private Date getDateFromLong(long time) {
        return time == -1 ? null : new Date(time);
    }

    /**
     * The platform uses this to rebuild bookmarks through the protected Parcel constructor and to
     * allocate typed arrays of them.
     */
    public static final Creator<PdfBookmark> CREATOR = new Creator<PdfBookmark>() {
        @Override
        public PdfBookmark createFromParcel(Parcel source) {
            return new PdfBookmark(source);
        }

        @Override
        public PdfBookmark[] newArray(int size) {
            return new PdfBookmark[size];
        }
    };
}
