package com.calnovo.sdk.presentation.content.event

/**
 * @param size               Amount of expired issues checked
 * @param publicationName   Name of expired publication
 * @param issueName         Name of expired issue
 */
data class ExpiredIssuesDeletedEvent(val size: Int = 0,
                                     val issueName: String? = null,
                                     val publicationName: String? = null)
