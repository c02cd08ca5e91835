/*
 * Links an article to its publication and issue by id and name, with zero and empty defaults.
 */
package com.calnovo.services.model.response

data class ArticleItemRelatedIssueDto(var publicationId: Int = 0,
                                      var publicationName: String = "",
                                      var issueId: Int = 0,
                                      var issueName: String = "")
