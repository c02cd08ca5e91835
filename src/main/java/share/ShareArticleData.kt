/*
 * Holds the article, issue and publication fields passed to ShareHandler.share. The author name
 * and external URL are optional.
 */
package share

data class ShareArticleData constructor(
    val articleName: String,
    val issueName: String,
    val publicationName: String,
    val publicationId: Int,
    val issueId: Int,
    val articleId: Int,
    val listId: ListId,
    val articleThumbnail: String,
    val authorName: String ? = null,
    val externalUrl: String ? = null
)
