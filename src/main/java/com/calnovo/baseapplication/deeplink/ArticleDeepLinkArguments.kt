/*
 * Stores the article id, issue id and explore tab for explore deep links. The getters use safe
 * casts, so a missing or wrongly typed value comes back as null.
 */
package com.calnovo.baseapplication.deeplink

class ArticleDeepLinkArguments : DeepLinkArguments() {

    fun addArticleId(articleId: Int) {
        arguments["articleId"] = articleId
    }

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    fun addExploreTab(exploreTab: String) {
        arguments["explore_tab"] = exploreTab
    }

    fun getArticleId(): Int? {
        return arguments["articleId"] as? Int
    }

    fun getIssueId(): Int? {
        return arguments["issueId"] as? Int
    }

    fun getExploreTab(): String? {
        return arguments["explore_tab"] as? String
    }
}
