/*
 * Holds everything needed to download one issue: its identifiers, names, cover image and publish
 * date, its PDF and XML availability and permission flags, its page, story, section and ad lists,
 * its reading direction and its owner. Only the ads, the sections and the two owner fields can be
 * changed after construction. equals and hashCode compare the same subset of fields. getPages and
 * getStories return an empty list in place of null, and getStories also sorts the stored list in
 * place.
 */
package com.calnovo.sdk.presentation.download.model;

import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DownloadIssueRequest {
    private List<StoryDto> stories;
    private List<PageDto> pages;
    private List<AdDto> ads;
    private List<SectionDto> sections;
    private int publicationId;
    private String publicationName;
    private String issueName;
    private String coverImage;
    private Date publishDate;
    private int issueId;
    private int issueLegacyId;
    /**
     * hasPDF and hasXML are kept separate from allowPDF and allowXML. Nothing in this class
     * combines them, so callers must check both pairs.
     */
    private boolean hasPDF;
    private boolean hasXML;
    private boolean allowPDF;
    private boolean allowXML;
    private boolean rightToLeft;
    private long ownerUserID;
    private int ownerAuthType;

    /**
     * The lists are stored by reference, not copied, so later changes to the caller's lists show
     * through here. Likewise, sorting in getStories reorders the caller's own story list.
     */
    public DownloadIssueRequest(int publicationId, int issueId, int issueLegacyId,
                                String publicationName, String issueName,
                                String coverImage, Date publishDate, boolean hasPDF,
                                boolean hasXML, boolean allowPDF, boolean allowXML,
                                List<PageDto> pages, List<StoryDto> stories, List<SectionDto> sections,
                                List<AdDto> ads, boolean rightToLeft, long ownerUserID, int ownerAuthType) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.issueLegacyId = issueLegacyId;
        this.publicationName = publicationName;
        this.coverImage = coverImage;
        this.issueName = issueName;
        this.publishDate = publishDate;
        this.hasPDF = hasPDF;
        this.hasXML = hasXML;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
        this.pages = pages;
        this.stories = stories;
        this.sections = sections;
        this.ads = ads;
        this.rightToLeft = rightToLeft;
        this.ownerUserID = ownerUserID;
        this.ownerAuthType = ownerAuthType;
    }

    public boolean allowPDF() {
        return allowPDF;
    }

    public boolean allowXML() {
        return allowXML;
    }

    /**
     * publishDate, sections, ownerUserID and ownerAuthType are left out, so two requests differing
     * only in those fields are equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadIssueRequest that = (DownloadIssueRequest) o;

        if (publicationId != that.publicationId) return false;
        if (issueId != that.issueId) return false;
        if (hasPDF != that.hasPDF) return false;
        if (hasXML != that.hasXML) return false;
        if (allowPDF != that.allowPDF) return false;
        if (allowXML != that.allowXML) return false;
        if (issueLegacyId != that.issueLegacyId) return false;
        // List.equals compares elements in order, so the same stories in a different order are
        // unequal until getStories has sorted both lists.
        if (pages != null ? !pages.equals(that.pages) : that.pages != null) return false;
        if (stories != null ? !stories.equals(that.stories) : that.stories != null) return false;
        if (ads != null ? !ads.equals(that.ads) : that.ads != null) return false;
        if (publicationName != null ? !publicationName.equals(that.publicationName)
                : that.publicationName != null) return false;
        if (coverImage != null ? !coverImage.equals(that.coverImage) : that.coverImage != null)
            return false;
        if (rightToLeft != that.rightToLeft) return false;
        return issueName != null ? issueName.equals(that.issueName) : that.issueName == null;
    }

    public List<AdDto> getAds() {
        return ads;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getIssueLegacyId() {
        return issueLegacyId;
    }

    public String getIssueName() {
        return issueName;
    }

    public int getOwnerAuthType() {
        return ownerAuthType;
    }

    public long getOwnerUserID() {
        return ownerUserID;
    }

    public List<PageDto> getPages() {
        // The empty list returned for null is a new object on every call and is not stored, so
        // adding to it does not change this request.
        return pages == null ? new ArrayList<>() : pages;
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

    /**
     * Unlike getPages and getStories, this getter can return null.
     */
    public List<SectionDto> getSections() {
        return sections;
    }

    public List<StoryDto> getStories() {
        if (this.stories == null) {
            return new ArrayList<>();
        } else {
            // The sort happens on every call and changes the stored list. The order of the stories
            // feeds hashCode, so the hash can change after the first call. If the list passed in
            // is unmodifiable, Collections.sort throws UnsupportedOperationException.
            Collections.sort(this.stories);
            return this.stories;
        }
    }

    public boolean hasPDF() {
        return hasPDF;
    }

    public boolean hasXML() {
        return hasXML;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using 31 as the multiplier. For example,
        // publicationId 1 and issueId 2 give 31 * 1 + 2 = 33 before the list terms are added. Null
        // references and false flags each add 0.
        int result = publicationId;
        result = 31 * result + issueId;
        result = 31 * result + (pages != null ? pages.hashCode() : 0);
        result = 31 * result + (stories != null ? stories.hashCode() : 0);
        result = 31 * result + (ads != null ? ads.hashCode() : 0);
        result = 31 * result + (publicationName != null ? publicationName.hashCode() : 0);
        result = 31 * result + (coverImage != null ? coverImage.hashCode() : 0);
        result = 31 * result + (issueName != null ? issueName.hashCode() : 0);
        result = 31 * result + (hasPDF ? 1 : 0);
        result = 31 * result + (hasXML ? 1 : 0);
        result = 31 * result + (allowPDF ? 1 : 0);
        result = 31 * result + (allowXML ? 1 : 0);
        result = 31 * result + (rightToLeft ? 1 : 0);
        result = 31 * result + issueLegacyId;
        return result;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * Ads take part in equals and hashCode, so changing them changes both. The other setters touch
     * fields that neither method reads.
     */
    public void setAds(List<AdDto> ads) {
        this.ads = ads;
    }

    public void setOwnerAuthType(int ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }

    public void setOwnerUserID(long ownerUserID) {
        this.ownerUserID = ownerUserID;
    }

    public void setSections(List<SectionDto> sections) {
        this.sections = sections;
    }
}
