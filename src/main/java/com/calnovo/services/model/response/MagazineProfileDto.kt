/*
 * Pairs required issue details with optional publication details; neither can be reassigned from
 * outside the class.
 */
package com.calnovo.services.model.response

class MagazineProfileDto @JvmOverloads constructor(
    issuesDetails: IssueDetailsDto,
    publicationDetails: PublicationDetailsDto? = null
) {
    var issuesDetails: IssueDetailsDto = issuesDetails
        private set

    var publicationDetails: PublicationDetailsDto? = publicationDetails
        private set
}
