/*
 * Implements CatalogApi by forwarding each call to a NewsstandsApi taken once from the injected
 * RetrofitAdapter2 and unwrapping each response with unwrapOrThrow, except deleteFollowedItem,
 * which reads only the response status. Most read calls run inside retryIO, while
 * validateRegisteredEmail, the archive calls, signUp, getEntitlementVerification, getNewsstandInfo
 * and deleteFollowedItem call the api directly. Fixed request values such as timeouts, page sizes,
 * sort keys and status filters come from the private companion constants. Three methods turn the
 * DTOs into Ddo models through NewsstandsApiConverter. The class keeps no mutable state beyond the
 * injected ids and the api, so its calls are independent and need no particular order.
 */
package app.auth.gigya

import network.RetrofitAdapter2
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import coroutine.retryIO
import network.response.unwrapOrThrow
import app.network.api.CatalogApi
import javax.inject.Inject
import javax.inject.Named

/**
 * The three injected ids are fixed for the life of the instance: projectId goes into several
 * requests, while applicationId and directoryId are read only when building the sign-up request.
 */
class NewsstandsServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter2,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int,
    @Named("directoryId") private val directoryId: Int
) : CatalogApi {

    /**
     * Resolved once at construction, so every method shares this single api instance.
     */
    private val api: NewsstandsApi = retrofitAdapter.newsstandsApi()

    override suspend fun validateRegisteredEmail(newsstand: Int, email: String): RemoteUserDto {
        return api.validateRegisteredEmail(newsstand, email).unwrapOrThrow()
    }

    /**
     * The list of replicas is sent unchanged, and the server's issue details are returned, without
     * going through retryIO.
     */
    override suspend fun putArchived(replicas: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        return api.putArchived(replicas).unwrapOrThrow()
    }

    override suspend fun deleteArchived(replicas: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        return api.deleteArchived(replicas).unwrapOrThrow()
    }

    /**
     * The return type is inferred from the retryIO block. A null sort falls back to
     * DEFAULT_SEARCH_SORT, so a call with sort = null searches with "-relevance".
     */
    override suspend fun searchPublications(
        newsstand: Int,
        currentPage: Int,
        resultsPerPage: Int,
        query: String?,
        sort: String?,
        language: String?,
        categoryId: Int?,
        storefront: String?
    ) = retryIO {
        api.searchPublications(
            newsstand = newsstand,
            query = query,
            pageNumber = currentPage,
            pageSize = resultsPerPage,
            sort = sort ?: DEFAULT_SEARCH_SORT,
            timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST,
            campaignCode = storefront,
            visibleTypes = language,
            list = categoryId
        ).unwrapOrThrow()
    }

    /**
     * There is no paging parameter: the request always asks for page 1, so only the first page of
     * the table of contents is returned.
     */
    override suspend fun getIssueToc(
        newsstandId: Int,
        issueId: Int,
        highestVisibleState: Int
    ): List<IssueTocInformationDto> {
        return retryIO {
            api.getIssueToc(
                pageNumber = 1,
                listingId = newsstandId,
                issueId = issueId,
                highestVisibleState = highestVisibleState
            ).unwrapOrThrow()
        }
    }

    /**
     * Only the first page of INITIAL_STORIES_PAGE_SIZE stories is requested, and it is always
     * filtered by TABLET_ISSUE_STORY_STATUS, whatever the caller passes.
     */
    override suspend fun searchStories(newsstandId: Int, query: String): List<SearchStoryDto> {
        return retryIO {
            api.searchStories(
                listingId = newsstandId,
                query = query,
                status = TABLET_ISSUE_STORY_STATUS,
                pageNumber = INITIAL_STORIES_PAGE_NUMBER,
                pageSize = INITIAL_STORIES_PAGE_SIZE,
                timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST
            ).unwrapOrThrow()
        }
    }

    /**
     * The request type is always COUNTRY_RESTRICTIONS_TYPE; only the newsstand and country vary
     * per call.
     */
    override suspend fun getCountryRestrictions(
        newsstandId: Int,
        codeCountry: String
    ): List<CountryRestrictionsDto> {
        return retryIO {
            api.getCountryRestrictions(COUNTRY_RESTRICTIONS_TYPE, newsstandId, codeCountry).unwrapOrThrow()
        }
    }

    override suspend fun getCompactList(
        newsstandId: Int,
        countryCode: String,
        page: Int,
        pageSize: Int,
        secondaryCountries: String?,
        criteria: String?,
        listId: Long
    ): CompactListItemDto<List<CompactListItemDto<Any>>> {
        return retryIO {
            // listId goes through nullableIdOf, so -1 is sent as null and any other value, for
            // example 42, is sent unchanged.
            api.getCompactList(
                newsstand = newsstandId,
                code = countryCode,
                pageSize = pageSize,
                timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST,
                currentPage = page,
                restrictionCountry = secondaryCountries,
                sort = criteria,
                listId = listId.nullableIdOf()
            ).unwrapOrThrow()
        }
    }

    override suspend fun getIssueItems(
        newsstand: Int,
        publicationId: String,
        highestVisibleState: Int,
        page: Int,
        pageSize: Int
    ): List<IssueItemDto> {
        return retryIO {
            // Issues are always sorted by SORT_PUBLICATION_ISSUES, newest cover date first; the
            // caller controls paging and the classification (recent or special issues).
            api.getPublicationIssueList(
                newsstand = newsstand,
                publicationId = publicationId,
                page = page,
                pageSize = pageSize,
                highestVisibleState = highestVisibleState,
                sort = SORT_PUBLICATION_ISSUES,
                timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST
            ).unwrapOrThrow()
        }
    }

    /**
     * The request combines the caller's account fields with the injected projectId, applicationId
     * and directoryId, and the call is made once, outside retryIO.
     */
    override suspend fun signUp(
        listingId: Int,
        email: String,
        password: String,
        firstName: String,
        termsAccepted: Boolean
    ): SignUpResponseDto {
        val request = firstName?.let {
            SignUpRequestDto(
                projectId = projectId,
                applicationId = applicationId,
                email = email,
                password = password,
                firstName = it,
                termsAccepted = termsAccepted,
                directoryId = directoryId
            )
        } ?: SignUpRequestDto(
            projectId = projectId,
            applicationId = applicationId,
            email = email,
            password = password,
            termsAccepted = termsAccepted,
            directoryId = directoryId
        )

        return api.signUp(listingId, request).unwrapOrThrow()
    }

    /**
     * The result is nullable because invalid newsstand ids short-circuit before any network call.
     */
    override suspend fun getEntitlementVerification(
        newsstandId: Long?,
        digitalIssueId: Int,
        platform: Int
    ): EntitlementVerificationDto? {
        // A null id or one below 1 returns null at once: 0 and -5 give null, while 7 goes on to
        // the request with the injected projectId.
        if (newsstandId == null || newsstandId.isLessThan1()) return null

        return api.userVerification(
            newsstandId = newsstandId,
            digitalIssueId = digitalIssueId,
            platform = platform,
            project = projectId
        ).unwrapOrThrow()
    }

    /**
     * Returns the raw DTO from a single direct call; getNewsstandInfoDdo hits the same endpoint
     * with retryIO and converts the result.
     */
    override suspend fun getNewsstandInfo(
      restrictionCountry: String
    ): NewsstandInfoDto {
        return api.getNewsstandAssociatedCountry(
            projectId = projectId,
            restrictionCountry = restrictionCountry
        ).unwrapOrThrow()
    }

    /**
     * retryIO wraps only the api call, so unwrapOrThrow and the conversion run after the retry
     * block has returned. A single request with a null newsstandId and PAGE_SIZE_NEWSSTANDS is
     * made, so at most one page is fetched.
     */
    override suspend fun getNewsstandInfos(): List<NewsstandInfoDdo> {
        return retryIO {
            api.getNewsstands(
                newsstandId = null,
                projectId = projectId,
                pageSize = PAGE_SIZE_NEWSSTANDS
            )
        }.unwrapOrThrow()
          .let { with(NewsstandsApiConverter) { it.transformNewsstandInfo() } }
    }

    /**
     * Categories are fetched in one request sorted by SORT_CATEGORIES, then unwrapped and
     * converted outside the retryIO block, as in getNewsstandInfos.
     */
    override suspend fun getCategories(newsstandId: Int): List<CategoryDdo> {
        return retryIO {
            api.getCategories(
                newsstand = newsstandId,
                pageSize = PAGE_SIZE_CATEGORIES,
                sort = SORT_CATEGORIES,
                timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST
            )
        }.unwrapOrThrow()
          .let { with(NewsstandsApiConverter) { it.transformCategories() } }
    }

    /**
     * Same endpoint as getNewsstandInfo, with the arguments passed by position, but the call sits
     * inside retryIO and the result is converted to a NewsstandInfoDdo.
     */
    override suspend fun getNewsstandInfoDdo(restrictionCountry: String): NewsstandInfoDdo {
        return retryIO {
            api.getNewsstandAssociatedCountry(projectId, restrictionCountry)
        }.unwrapOrThrow()
          .let { with(NewsstandsApiConverter) { it.transformNewsstandInfo() } }
    }

    /**
     * The platform is always APPLICATION_PLATFORM, and the id is the only value the caller
     * supplies.
     */
    override suspend fun getStorefront(id: Int): StorefrontDto = retryIO {
        api.getStorefront(
            accept = id,
            timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST,
            applicationPlatform = APPLICATION_PLATFORM
        ).unwrapOrThrow()
    }

    override suspend fun getPublicationDetails(
        id: Int,
        siteId: Int,
        currency: Int,
        countryCode: String,
        language: String,
        timeOffset: String,
        withCategories: String
    ): PublicationDetailsDto = retryIO {
        api.getPublication(
            publicationId = siteId,
            newsstand = id,
            issueId = currency,
            status = language,
            restrictionCountry = countryCode,
            region = timeOffset,
            sort = withCategories,
            timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST
        ).unwrapOrThrow()
    }

    override suspend fun getIssueDetails(
        id: Int,
        siteId: Int,
        currency: Int,
        countryCode: String,
        language: String,
        timeOffset: String,
        withContents: String
    ): IssueDetailsDto = retryIO {
        api.getIssue(
            newsstand = id,
            issueId = siteId,
            highestVisibleState = currency,
            format = language,
            restrictionCountry = countryCode,
            region = timeOffset,
            timeoutRequestSeconds = TIMEOUT_NETWORK_REQUEST,
            sort = withContents
        ).unwrapOrThrow()
    }

    /**
     * The price request always uses PRODUCT_PRICE_TYPE as its type; the other values come from the
     * caller.
     */
    override suspend fun getProductDetails(
        idToLoad: Int,
        loadType: Long,
        token: String,
        currency: String,
        lang: String,
        storefront: String
    ): ProductDetailsDto = retryIO {
        api.getProductPrice(
            simulator = idToLoad,
            digitalIssueId = loadType,
            type = PRODUCT_PRICE_TYPE,
            currency = token,
            restrictionCountry = currency,
            currentLanguage = lang,
            platform = storefront
        ).unwrapOrThrow()
    }

    override suspend fun getLibraryIssues(
        userRestoreCode: Int,
        userId: Long?,
        offset: Int,
        withExtra: String
    ): List<LibraryIssueItemDto> = retryIO {
        // A null userId is sent as 0. Sort, page size and status filter are fixed to
        // SORT_LIBRARY_ISSUES, PAGE_SIZE_GET_LIBRARY_ISSUES and STATUS_ACTIVE, so the caller only
        // chooses the page and the extra filter.
        api.getLibraryIssues(
            newsstandId = userRestoreCode,
            userId = userId ?: 0,
            page = offset,
            sort = SORT_LIBRARY_ISSUES,
            limit = PAGE_SIZE_GET_LIBRARY_ISSUES,
            filter = withExtra,
            status = STATUS_ACTIVE
        ).unwrapOrThrow()
    }

    override suspend fun getUserPaymentProfiles(userId: String): List<UserPaymentProfileDto> = retryIO {
        api.checkMatchCountry(countryCode = userId, projectId = projectId).unwrapOrThrow()
    }

    override suspend fun getFollowedItems(
        scope: Int,
        userId: Long,
        offset: Int?,
        timeOffset: Int?
    ): List<GenericResourceDto>? = retryIO {
        api.getFollowedItems(
            restrictionCountry = userId,
            newsstand = scope,
            providedPlatform = timeOffset,
            follower = offset
        ).unwrapOrThrow()
    }

    /**
     * The list of resources is sent as given, inside retryIO, and the server's resulting list,
     * which may be null, is returned.
     */
    override suspend fun addFollowedItem(
        scope: Int,
        userId: Long,
        relatedContent: List<GenericResourceRequestDto>
    ): List<GenericResourceDto>? = retryIO {
        api.addFollowedItem(newsstand = scope, currentUserId = userId, genericResource = relatedContent).unwrapOrThrow()
    }

    /**
     * Only the response status is read, so a refused delete reports false instead of throwing.
     */
    override suspend fun deleteFollowedItem(scope: Int, userId: Long, codes: List<String>): Boolean =
        api.deleteFollowedItem(listOwner = userId, restrictionCountry = scope, selectedLevels = codes).status

    /**
     * Private, so these values are visible only inside this class and go into requests as literal
     * values.
     */
    private companion object {
        // default values
        const val TIMEOUT_NETWORK_REQUEST = 15

        // Searching
        const val INITIAL_STORIES_PAGE_NUMBER = 1
        /**
         * Used with INITIAL_STORIES_PAGE_NUMBER by searchStories, which has no way to request
         * later pages.
         */
        const val INITIAL_STORIES_PAGE_SIZE = 100
        /**
         * The parts are joined with spaces around AND, so the server reads two separate
         * conditions.
         */
        const val TABLET_ISSUE_STORY_STATUS = "channel:tablet" + " AND " + "issue_status:1"
        /**
         * Applied only when searchPublications receives a null sort.
         */
        const val DEFAULT_SEARCH_SORT = "-relevance"

        // Product Price
        const val PRODUCT_PRICE_TYPE = 3

        // Country restrictions
        const val COUNTRY_RESTRICTIONS_TYPE = 3

        // StoreFront
        const val APPLICATION_PLATFORM = "android"

        // Pagination
        const val PAGE_SIZE_GET_LIBRARY_ISSUES = 100
        const val PAGE_SIZE_CATEGORIES = 100
        /**
         * getNewsstandInfos makes a single request of this size and never asks for another page.
         */
        const val PAGE_SIZE_NEWSSTANDS = 100

        // Sorting
        const val SORT_CATEGORIES = "+name"
        const val SORT_PUBLICATION_ISSUES = "-cover_date"
        /**
         * Used only by getLibraryIssues, together with PAGE_SIZE_GET_LIBRARY_ISSUES and
         * STATUS_ACTIVE.
         */
        const val SORT_LIBRARY_ISSUES = "-entitled_at"

        // Issues
        const val STATUS_ACTIVE = 1
    }

    /**
     * Maps only the value -1 to null and keeps every other value, including 0 and other negatives,
     * as it is.
     */
    private fun Long.nullableIdOf() = this.takeUnless { it == -1L }

    /**
     * True for 0 and any negative value, which getEntitlementVerification treats the same as a
     * null id.
     */
    private fun Long.isLessThan1() = this < 1
}
