/*
 * Turns an incoming deep-link URI into a DeepLinkResponse: a screen id from DeepLinkConstants plus
 * a typed arguments object. openScreenWith is the only public entry point; it picks a builder by
 * the URI's exact path, and the builder parses query parameters and fills an arguments subclass
 * through its add methods. When a required parameter is missing or fails to parse, the builder
 * logs the URI through the error log repository and returns the storefront response instead, so
 * callers still get a screen to open. The user session is read only for the abandoned-cart route.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri
import javax.inject.Inject
import errorlog.ErrorLogRepository
import user.UserSession

class DeepLinkResolver @Inject constructor(
    private val userManagerRepository: UserSession,
    private val errorLogRepository: ErrorLogRepository
) {

    /**
     * Builds the READER response for a URI that named both a publication and an issue. Page index
     * and article id are added only when present, so the reader gets no key for them rather than a
     * placeholder. The source screen is always tagged with the deep-link value.
     */
    private fun createMagazineProfileOrOpenReaderDeepLinkResponse(
        magazinePubId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?
    ): DeepLinkResponse {
        val deepLinkArguments = ReaderDeepLinkArguments().apply {
            addIssueId(issueId)
            addPublicationId(magazinePubId)
            articleId?.let { addArticleId(it) }
            pageIndex?.let { addPageIndex(it) }
            addSourceScreen(DeepLinkConstants.AN_VALUE_OPEN_ISSUE_PROFILE_SOURCE_SCREEN_DEEP_LINK)
        }
        return DeepLinkResponse(DeepLinkConstants.READER, deepLinkArguments)
    }

    /**
     * Used when a reader link has an issue and an article but no publication. It produces
     * READER_ARTICLE with only those two ids and no source screen tag.
     */
    private fun openArticle(issueId: Int, articleId: Int): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.READER_ARTICLE,
            deepLinkArguments = ReaderDeepLinkArguments().apply {
                addIssueId(issueId)
                addArticleId(articleId)
            }
        )
    }

    /**
     * Never falls back to the storefront. List id, list title and campaign code each become an
     * empty string when absent, so "/campaign" with no query still opens CAMPAIGN_ISSUE_LIST.
     */
    private fun openCampaignListScreenWith(uri: Uri): DeepLinkResponse {
        val listId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_LIST_ID).orEmpty()
        val listTitle = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_LIST_TITLE).orEmpty()
        val campaignCode = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_CAMPAIGN_CODE).orEmpty()
        return DeepLinkResponse(
            screenId = DeepLinkConstants.CAMPAIGN_ISSUE_LIST,
            deepLinkArguments = CampaignDeepLinkArguments().apply {
                addCampaignCode(campaignCode)
                addListId(listId)
                addListTitle(listTitle)
            }
        )
    }

    /**
     * Needs both a numeric category id and a non-empty name. "?categoryId=12&categoryName=Travel"
     * opens CATEGORY with 12 and "Travel", while "categoryId=abc" parses to null and the user is
     * sent to the storefront after the URI is logged.
     */
    private fun openCategoryScreenWith(uri: Uri): DeepLinkResponse {
        val categoryId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_CATEGORY_ID)
            ?.let { categoryIdString -> categoryIdString.toIntOrNull() }
        val categoryName = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_CATEGORY_NAME)
        if (categoryId == null || categoryName.isNullOrEmpty()) {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.CATEGORY,
            deepLinkArguments = CategoryDeepLinkArguments().apply {
                addCategoryId(categoryId)
                addCategoryName(categoryName)
            }
        )
    }

    /**
     * Opens the single-article explore view only when both ids parse as integers. If either is
     * missing or non-numeric, the plain EXPLORE screen opens with empty arguments and nothing is
     * logged.
     */
    private fun openExploreScreenWith(uri: Uri): DeepLinkResponse {
        val issueId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID)?.let { it.toIntOrNull() }
        val articleId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ARTICLE_ID)?.let { it.toIntOrNull() }
        return if (issueId != null && articleId != null) {
            DeepLinkResponse(
                screenId = DeepLinkConstants.EXPLORE_ARTICLE,
                deepLinkArguments = ArticleDeepLinkArguments().apply {
                    addIssueId(issueId ?: -1)
                    addArticleId(articleId)
                }
            )
        } else {
            DeepLinkResponse(
                screenId = DeepLinkConstants.EXPLORE,
                deepLinkArguments = ArticleDeepLinkArguments()
            )
        }
    }

    /**
     * Serves the trending, free and most-read explore paths. The tab comes from the last path
     * segment, so "/explore/most_read?issueId=4" gives tab "most_read" and issue id 4. Ids that
     * are absent or non-numeric are left out.
     */
    private fun openExploreTabWith(uri: Uri): DeepLinkResponse {
        val issueId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID)?.let { it.toIntOrNull() }
        val articleId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ARTICLE_ID)?.let { it.toIntOrNull() }
        val pathSegment = uri.lastPathSegment
        return DeepLinkResponse(
            screenId = DeepLinkConstants.EXPLORE,
            deepLinkArguments = ArticleDeepLinkArguments().apply {
                issueId?.let { addIssueId(it) }
                articleId?.let { addArticleId(it) }
                pathSegment?.let { addExploreTab(it) }
            }
        )
    }

    /**
     * Both FH routes return a bare screen id with empty reader arguments and read no query
     * parameters.
     */
    private fun openFhSignIn(): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.FH_SIGN_IN,
            deepLinkArguments = ReaderDeepLinkArguments()
        )
    }

    private fun openFhSignUp(): DeepLinkResponse {
        val response = DeepLinkResponse(
            screenId = DeepLinkConstants.FH_SIGN_UP,
            deepLinkArguments = ReaderDeepLinkArguments()
        )
        return response
    }

    /**
     * List id and title are required and must be non-empty. List type defaults to empty, and a
     * null sort order is passed through for IssueListArguments to skip. For example,
     * "?listId=7&listTitle=Top" opens ISSUE_LIST with an empty list type and no sort key.
     */
    private fun openIssueListScreenWith(uri: Uri): DeepLinkResponse {
        val listId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_LIST_ID)
        val listTitle = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_LIST_TITLE)
        val listType =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_LIST_TYPE).orEmpty()
        val sortBy = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_SORT_BY)
        if (listId.isNullOrEmpty() || listTitle.isNullOrEmpty()) {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.ISSUE_LIST,
            deepLinkArguments = IssueListArguments()
                .apply {
                    addListId(listId)
                    addListTitle(listTitle)
                    addListType(listType)
                    addSortBy(sortBy)
                }
        )
    }

    /**
     * Only the publication id is required. A missing or non-numeric issue id still opens
     * ISSUE_PROFILE, just without an issue key. Values beyond the Int range fail toIntOrNull and
     * count as missing.
     */
    private fun openIssueProfileScreenWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID)
            ?.let { it.toIntOrNull() }
        val publicationId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_PUBLICATION_ID)
            ?.let { it.toIntOrNull() }
        if (publicationId == null) {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.ISSUE_PROFILE,
            deepLinkArguments = IssueProfileArguments()
                .apply {
                    issueId?.let { addIssueId(it) }
                    addPublicationId(publicationId)
                    addSourceScreen(DeepLinkConstants.AN_VALUE_OPEN_ISSUE_PROFILE_SOURCE_SCREEN_DEEP_LINK)
                }
        )
    }

    /**
     * Reopens the issue profile stored in the session, destructured as publication id and then
     * issue id. A null pair, or both ids at -1, goes to the storefront without logging. A pair
     * with only one -1, such as (3, -1), still opens ISSUE_PROFILE with issue id -1.
     */
    private fun openLastIssueProfileToPurchase(): DeepLinkResponse {
        val (magazinePubId, issueId) = userManagerRepository.pageRange ?: return openStorefrontScreen()
        // -1 for both ids means nothing is stored
        if (
            issueId == -1 &&
            magazinePubId == -1
        ) {
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.ISSUE_PROFILE,
            deepLinkArguments = IssueProfileArguments()
                .apply {
                    addIssueId(issueId ?: -1)
                    addPublicationId(magazinePubId ?: -1)
                    addSourceScreen(DeepLinkConstants.AN_VALUE_OPEN_ISSUE_PROFILE_SOURCE_SCREEN_DEEP_LINK)
                }
        )
    }

    /**
     * The latest news, library and preferences builders take no input and return a fixed screen id
     * with empty base DeepLinkArguments.
     */
    private fun openLatestsNewsScreen(): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.LATEST_NEWS,
            deepLinkArguments = DeepLinkArguments()
        )
    }

    private fun openLibraryScreen(): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.LIBRARY,
            deepLinkArguments = DeepLinkArguments()
        )
    }

    private fun openPreferences(): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.PREFERENCES,
            deepLinkArguments = DeepLinkArguments()
        )
    }

    /**
     * Product ids parse as Long, unlike the Int ids elsewhere, so a value too large for Int is
     * still accepted. A missing or non-numeric id falls back to the storefront.
     */
    private fun openProductPageScreenWith(uri: Uri): DeepLinkResponse {
        val productId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_PRODUCT_ID)
            ?.let { it.toLongOrNull() }
        if (productId == null) {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.PRODUCT_PAGE,
            deepLinkArguments = ProductDeepLinkArguments().apply {
                addProducId(productId)
            }
        )
    }

    /**
     * Tries two shapes in order: publication plus issue opens READER, otherwise article plus issue
     * opens READER_ARTICLE. "?publicationId=3&issueId=5&articleId=9" takes the first branch and
     * keeps the article as an argument, while "?issueId=5&articleId=9" takes the second. Any other
     * combination is logged and goes to the storefront.
     */
    private fun openReaderWith(uri: Uri): DeepLinkResponse {
        val issueId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ISSUE_ID)?.let { it.toIntOrNull() }
        val publicationId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_PUBLICATION_ID)?.let { it.toIntOrNull() }
        val articleId =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_ARTICLE_ID)?.let { it.toIntOrNull() }
        // A non-numeric page index becomes null and is simply omitted; it never causes a fallback.
        val startPageIndex =
            uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_PAGE_INDEX)?.let { it.toIntOrNull() }
        if (publicationId != null && issueId != null) {
            return createMagazineProfileOrOpenReaderDeepLinkResponse(
                publicationId,
                issueId,
                startPageIndex,
                articleId
            )
        } else if (articleId != null && issueId != null) {
            return openArticle(
                issueId = issueId,
                articleId = articleId
            )
        } else {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
    }

    /**
     * Always opens SEARCH; a missing keyword is stored as an empty search term.
     */
    private fun openSearchScreenWith(uri: Uri): DeepLinkResponse {
        val keyword = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_SEARCH)
        return DeepLinkResponse(
            screenId = DeepLinkConstants.SEARCH,
            deepLinkArguments = SearchDeepLinkArguments().apply {
                addSearchParam(keyword ?: "")
            }
        )
    }

    private fun openSignUpScreen(): DeepLinkResponse {
        return DeepLinkResponse(
            screenId = DeepLinkConstants.SIGN_UP,
            deepLinkArguments = DeepLinkArguments()
        )
    }

    /**
     * An absent email adds no email argument at all, so the screen receives no email key rather
     * than an empty value.
     */
    private fun openSignUpWithEmailPrefilledWith(uri: Uri): DeepLinkResponse {
        val email = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_EMAIL)
        return DeepLinkResponse(
            screenId = DeepLinkConstants.SIGN_UP_EMAIL,
            deepLinkArguments = EmailDeepLinkArguments().apply {
                email?.let { addEmail(it) }
            }
        )
    }

    /**
     * Shared fallback for every rejected link, and also the target of the storefront path itself.
     * It carries empty ReaderDeepLinkArguments under the HOME screen id.
     */
    private fun openStorefrontScreen() = DeepLinkResponse(
        screenId = DeepLinkConstants.HOME,
        deepLinkArguments = ReaderDeepLinkArguments()
    )

    /**
     * The publication id is parsed as Long here, while the issue profile and reader routes parse
     * it as Int.
     */
    private fun openSubscriptionPageScreenWith(uri: Uri): DeepLinkResponse {
        val publicationId = uri.getQueryParameter(DeepLinkConstants.QUERY_PARAM_KEY_PUBLICATION_ID)
            ?.let { it.toLongOrNull() }
        if (publicationId == null) {
            errorLogRepository.sendError(
                DeepLinkConstants.TAG,
                errorMessageBadQuery(uri)
            )
            return openStorefrontScreen()
        }
        return DeepLinkResponse(
            screenId = DeepLinkConstants.SUBSCRIPTION_PAGE,
            deepLinkArguments = SubscriptionDeepLinkArguments().apply {
                addPublicationId(publicationId)
            }
        )
    }

    /**
     * Builds the message logged for each rejected URI; the full URI, query included, is embedded
     * through its string form.
     */
    private fun errorMessageBadQuery(uri: Uri): String =
        "The URI $uri is not a valid Newsstand DeepLink URI. Check: https://docs.example/deep-links-format"

    /**
     * Dispatches on Uri.path alone: scheme, host and query play no part in choosing the route. The
     * match is exact and case-sensitive, so a trailing slash or "/Library" misses every branch.
     * Those, and a null path, reach the else branch, which logs the URI and opens the storefront.
     */
    suspend fun openScreenWith(uri: Uri): DeepLinkResponse {
        return when (uri.path) {
            DeepLinkConstants.STOREFRONT_PATH -> openStorefrontScreen()
            DeepLinkConstants.ABANDONED_CART_PATH -> openLastIssueProfileToPurchase()
            DeepLinkConstants.ISSUE_PROFILE_PATH -> openIssueProfileScreenWith(uri)
            DeepLinkConstants.SUBSCRIPTION_PAGE_PATH -> openSubscriptionPageScreenWith(uri)
            DeepLinkConstants.PRODUCT_PAGE_PATH -> openProductPageScreenWith(uri)
            DeepLinkConstants.SIGN_UP_EMAIL_PATH -> openSignUpWithEmailPrefilledWith(uri)
            DeepLinkConstants.SIGN_UP_PATH -> openSignUpScreen()
            DeepLinkConstants.FH_SIGN_UP_PATH -> openFhSignUp()
            DeepLinkConstants.FH_SIGN_IN_PATH -> openFhSignIn()
            DeepLinkConstants.CATEGORY_PATH -> openCategoryScreenWith(uri)
            DeepLinkConstants.LIBRARY_PATH -> openLibraryScreen()
            DeepLinkConstants.EXPLORE_PATH -> openExploreScreenWith(uri)
            DeepLinkConstants.EXPLORE_TRENDING_PATH -> openExploreTabWith(uri)
            DeepLinkConstants.ISSUE_LIST_PATH -> openIssueListScreenWith(uri)
            DeepLinkConstants.PREFERENCES_PATH -> openPreferences()
            DeepLinkConstants.CAMPAIGN_PATH -> openCampaignListScreenWith(uri)
            DeepLinkConstants.SEARCH_PATH -> openSearchScreenWith(uri)
            DeepLinkConstants.EXPLORE_FREE_PATH -> openExploreTabWith(uri)
            DeepLinkConstants.EXPLORE_MOST_READ_PATH -> openExploreTabWith(uri)
            DeepLinkConstants.LATEST_NEWS_PATH -> openLatestsNewsScreen()
            DeepLinkConstants.READER_PATH -> openReaderWith(uri)
            else -> {
                errorLogRepository.sendError(
                    DeepLinkConstants.TAG,
                    errorMessageBadQuery(uri)
                )
                openStorefrontScreen()
            }
        }
    }
}
