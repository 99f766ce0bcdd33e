/*
 * Pairs required issue details with optional publication details, and only the constructors can
 * set publicationDetails.
 */
package com.calnovo.services.model.response

class MagazineProfileDto(val issuesDetails: IssueDetailsDto) {
    var publicationDetails: PublicationDetailsDto? = null
        private set

    /**
     * The primary constructor leaves publicationDetails null, while this one delegates to it and
     * then stores the given value.
     */
    constructor(
        issuesDetails: IssueDetailsDto,
        publicationDetails: PublicationDetailsDto?
    ) : this(issuesDetails) {
        this.publicationDetails = publicationDetails
    }
}
