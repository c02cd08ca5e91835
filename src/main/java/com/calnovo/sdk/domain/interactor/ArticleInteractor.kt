/*
 * Loads a story for reading. The issue details and the story details are fetched in parallel on
 * the IO dispatcher, then the story's isAllowed flag picks between a full article and a preview.
 * The chosen form is mapped from both DTOs, rendered to HTML and written to a cache file through
 * the file system repository before it is returned. The result pair has exactly one non-null side,
 * so callers branch on which side is set.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.domain.model.external.Template
import com.calnovo.sdk.domain.model.external.toMeteredPaywall
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.reader.createArticleHtmlFileData
import com.calnovo.sdk.reader.createPreviewStoryHtmlFileData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Holds no state of its own; the newsstand id and user id are read from the user repository on
 * each call.
 */
class ArticleInteractor(
    private val userRepository: UserRepository,
    private val issueRepository: IssueRepository,
    private val articleRepository: ArticleRepository,
    private val fileSystemRepository: FileSystemRepository
) {

    /**
     * Both requests start before either is awaited, so the wait is roughly the slower of the two;
     * if either fetch throws, await rethrows it here and nothing is cached.
     */
    suspend fun getArticleData(
        issueId: Int,
        storyId: Int,
        meteredPaywallEnabled: Boolean
    ): Pair<ArticleInformation?, PreviewArticleInformation?> {
        val deferredIssueDetail = CoroutineScope(Dispatchers.IO).async {
            issueRepository.getIssueDetail(userRepository.newsstandId, issueId)
        }

        val deferredStoryDetails = CoroutineScope(Dispatchers.IO).async {
            // A userId of -1 is treated as no signed-in user and is sent as null.
            articleRepository.getArticle(
                newsstandId = userRepository.newsstandId,
                issueId = issueId,
                storyId = storyId,
                userId = if (userRepository.userId != -1L) userRepository.userId else null,
                meteredPaywallEnabled = meteredPaywallEnabled
            )
        }
        // Awaiting the issue first does not serialize the work, since both coroutines are already
        // running.
        return handleResponse(
            issueDetailsDto = deferredIssueDetail.await(),
            storyDetailsDto = deferredStoryDetails.await()
        )
    }

    /**
     * Returns (article, null) when the story is allowed and (null, preview) otherwise, caching the
     * HTML for whichever form was built before returning.
     */
    private fun handleResponse(
        issueDetailsDto: IssueDetailsDto,
        storyDetailsDto: StoryDetailsDto
    ): Pair<ArticleInformation?, PreviewArticleInformation?> {
        val articleInfo: ArticleInformation?
        val previewArticleInfo: PreviewArticleInformation?
        if (storyDetailsDto.isAllowed) {
            // Content allowed, we can show it
            articleInfo = mapToArticleInformation(
                issueDto = issueDetailsDto,
                storyDetailsDto = storyDetailsDto
            )
            storeArticleInformation(articleInfo)
            previewArticleInfo = null
        } else {
            // Content not allowed, we should show preview flow
            articleInfo = null
            // also writes the preview file as a side effect while keeping the mapped value as the
            // result.
            previewArticleInfo = mapToPreviewArticleInformation(
                issueDto = issueDetailsDto,
                storyDetailsDto = storyDetailsDto
            ).also { storePreviewArticleInformation(it) }
        }
        return Pair(articleInfo, previewArticleInfo)
    }

    /**
     * Combines story fields (title, content, template) with issue and publication fields from the
     * issue DTO; the paywall entity is null when the story carries no paywall DTO.
     */
    private fun mapToArticleInformation(
        issueDto: IssueDetailsDto,
        storyDetailsDto: StoryDetailsDto
    ): ArticleInformation = storyDetailsDto.run {
        // Only the CSS list of the story's template is carried over, wrapped in a new Template.
        ArticleInformation(
            id = id,
            title = title,
            image = featureImage,
            isFeaturedArticle = isFeaturedArticle,
            content = content,
            template = Template(this.template.cssList),
            issueId = issueDto.id,
            issueName = issueDto.name,
            issueCover = issueDto.coverImage,
            publicationId = issueDto.publication.id,
            publicationName = issueDto.publication.name,
            meteredPaywallEntity = storyDetailsDto.meteredPaywallDto?.toMeteredPaywall()
                ?.apply { issueName = issueDto.publication.name }
        )
    }

    /**
     * Builds the reduced form used when the story is not allowed: it has no content or template,
     * but it has an excerpt and a single author string.
     */
    private fun mapToPreviewArticleInformation(
        issueDto: IssueDetailsDto,
        storyDetailsDto: StoryDetailsDto
    ): PreviewArticleInformation = storyDetailsDto.run {
        // Authors are joined with joinToString's default ", " separator, so ["A", "B"] becomes "A,
        // B" and an empty list gives an empty string.
        PreviewArticleInformation(
            id = id,
            title = title,
            excerpt = excerpt,
            author = authors.joinToString { name -> name },
            image = featureImage,
            issueId = issueDto.id,
            issueName = issueDto.name,
            publicationId = issueDto.publication.id,
            publicationName = issueDto.publication.name,
            meteredPaywallEntity = storyDetailsDto.meteredPaywallDto?.toMeteredPaywall()
                ?.apply { issueName = issueDto.publication.name }
        )
    }

    /**
     * The cache file is keyed by publication, issue and article id, and its HTML wraps the article
     * content with the template's CSS list.
     */
    private fun storeArticleInformation(articleInformation: ArticleInformation) {
        val articleCacheFile = fileSystemRepository.getArticleFile(
            publicationId = articleInformation.publicationId,
            issueId = articleInformation.issueId,
            articleId = articleInformation.id
        )
        val articleHtmlFileData = createArticleHtmlFileData(
            content = articleInformation.content,
            cssList = articleInformation.template.cssList
        )
        // The same id triple always resolves to the same file, so a later load of the same article
        // writes to the same place.
        fileSystemRepository.putContentInFile(
            fileBytes = articleHtmlFileData,
            cacheFile = articleCacheFile
        )
    }

    /**
     * Preview files are keyed by issue id and article id only, without the publication id used for
     * full articles.
     */
    private fun storePreviewArticleInformation(previewArticleInformation: PreviewArticleInformation) {
        val articleCacheFile = fileSystemRepository.getPreviewArticleFile(
            issueId = previewArticleInformation.issueId,
            articleId = previewArticleInformation.id
        )
        // The preview page is built from the title, author string, excerpt and image URL; no
        // article body is involved.
        val articleHtmlFileData = createPreviewStoryHtmlFileData(
            storyTitle = previewArticleInformation.title,
            storyAuthor = previewArticleInformation.author,
            storyExcerpt = previewArticleInformation.excerpt,
            storyImageUrl = previewArticleInformation.image
        )

        fileSystemRepository.putContentInFile(
            fileBytes = articleHtmlFileData,
            cacheFile = articleCacheFile
        )
    }
}
