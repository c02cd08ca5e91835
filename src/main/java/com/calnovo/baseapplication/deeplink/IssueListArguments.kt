/*
 * Stores issue-list parameters in the inherited arguments map under the query parameter names, and
 * reads them back with casts.
 */
package com.calnovo.baseapplication.deeplink

class IssueListArguments : DeepLinkArguments() {
    fun addListId(listId: String) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_ID] = listId
    }

    fun addListTitle(listTitle: String) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_TITLE] = listTitle
    }

    fun addListType(listType: String) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_TYPE] = listType
    }

    /**
     * A null sort order leaves the key absent instead of storing null.
     */
    fun addSortBy(sortBy: String?) {
        sortBy?.let { arguments[DeepLinkConstants.QUERY_PARAM_KEY_SORT_BY] = it }
    }

    fun addUserId(userId: Long) {
        arguments[DeepLinkConstants.QUERY_PARAM_KEY_USER_ID] = userId
    }

    /**
     * The title and list id getters use non-null casts and throw if the key was never added; the
     * other getters return null when their key is absent.
     */
    fun getListTitle() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_TITLE] as String

    fun getListType() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_TYPE] as String?

    fun getListId() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_LIST_ID] as String

    fun getSortBy() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_SORT_BY] as String?

    fun getUserId() = arguments[DeepLinkConstants.QUERY_PARAM_KEY_USER_ID] as Long?
}
