/*
 * Typed reader arguments: each add call stores a value under a fixed key in the inherited map, and
 * the matching getter casts it back.
 */
package com.calnovo.baseapplication.deeplink

class ReaderDeepLinkArguments : DeepLinkArguments() {
    val publicationId get() = arguments["publicationId"] as Int
    val issueId get() = arguments["issueId"] as Int
    /**
     * Nullable casts: an absent page or article reads as null, while missing required keys throw.
     */
    val pageIndex get() = arguments["pageIndex"] as Int?
    val articleId get() = arguments["articleId"] as Int?
    val sourceScreen get() = arguments["sourceScreen"] as String

    fun addPublicationId(publicationId: Int) { this.arguments.put("publicationId", publicationId) }
    fun addIssueId(issueId: Int) { this.arguments.put("issueId", issueId) }
    fun addPageIndex(pageIndex: Int) { this.arguments.put("pageIndex", pageIndex) }
    fun addArticleId(articleId: Int) { this.arguments.put("articleId", articleId) }
    fun addSourceScreen(sourceScreen: String) { this.arguments.put("sourceScreen", sourceScreen) }
}
