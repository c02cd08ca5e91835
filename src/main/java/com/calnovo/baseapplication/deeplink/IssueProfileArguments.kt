/*
 * Stores issue-profile ids and the source screen tag in the inherited arguments map, keyed by the
 * query parameter names.
 */
package com.calnovo.baseapplication.deeplink

class IssueProfileArguments : DeepLinkArguments() {
    fun addIssueId(issueId: Int) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID] = issueId
    }

    fun addPublicationId(magazinePubId: Int) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_PUBLICATION_ID] = magazinePubId
    }

    fun addSourceScreen(sourceScreen: String) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_SOURCE_SCREEN] = sourceScreen
    }

    /**
     * Returns null when no issue id was added, since the resolver sets one only when it parsed.
     */
    fun getIssueId(): Int? {
        return if (arguments.containsKey(DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID)) {
            arguments[DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID] as Int
        } else {
            null
        }
    }

    /**
     * These getters use non-null casts and throw if called before the value is set.
     */
    fun getPublicationId() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_PUBLICATION_ID] as Int
    fun getSourceScreen() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_SOURCE_SCREEN] as String
}
