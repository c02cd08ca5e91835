/*
 * Identifies an issue download by its publication id and issue id; equals and hashCode both use
 * the pair, so two keys built from the same ids match as hash map keys.
 */
package com.calnovo.sdk.domain.model;

public class DownloadIssueKey {
    private int issueId;
    private int publicationId;

    /**
     * Takes the publication id first, the reverse of the field order.
     */
    public DownloadIssueKey(int publicationId, int issueId) {
        this.issueId = issueId;
        this.publicationId = publicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadIssueKey that = (DownloadIssueKey) o;

        return issueId == that.issueId && publicationId == that.publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    @Override
    public int hashCode() {
        // For issue 5 of publication 2 the hash is 31 * 5 + 2 = 157.
        int result = issueId;
        result = 31 * result + publicationId;
        return result;
    }
}
