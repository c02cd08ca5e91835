/*
 * Describes one article for display, with optional links to its issue and metadata.
 */
package com.calnovo.services.model.response

/**
 * Every parameter has a default, so an instance can start empty and be filled in through its
 * mutable properties; section starts as an empty string but also accepts null.
 */
data class ArticleItemDto(var id: Int = 0,
                          var title: String = "",
                          var subtitle: String = "",
                          var section: String? = "",
                          var thumbnail: String = "",
                          var relatedIssue: ArticleItemRelatedIssueDto? = null,
                          var contentUrl: String? = null,
                          var author: String? = null,
                          var category: String? = null,
                          var modifiedDate: Long? = null,
                          var metaDto: ArticleItemMetaDto? = null,
                          var width: Int? = null,
                          var height: Int? = null,
                          var aspectRatio: Double? = null,
                          var publicationDate: Long? = null)
