package com.calnovo.sdk.presentation.utils;

import java.util.Objects;

/**
 * Basic identifier of a Issue, composed by the Issue id and it's Publication id.
 */
public class IssueIdentifier {
    private int issueId;
    private int publicationId;

    /**
     * Constructor.
     *
     * @param issueId Issue's id.
     * @param publicationId Publication's id that Issue belongs.
     */
    public IssueIdentifier(int issueId, int publicationId) {
        this.issueId = issueId;
        this.publicationId = publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The exact class is compared, so an instance of a subclass never equals a plain
        // IssueIdentifier even when both ids match.
        if (o == null || getClass() != o.getClass()) { return false; }
        IssueIdentifier that = (IssueIdentifier) o;
        return issueId == that.issueId &&
            publicationId == that.publicationId;
    }

    @Override
    public int hashCode() {
        // Both fields go into the hash, in line with equals, so two instances with equal ids
        // behave as the same key in hash maps and sets.
        return Objects.hash(issueId, publicationId);
    }
}
