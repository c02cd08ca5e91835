/*
 * Declares the newsstand backend's HTTP calls for Retrofit to implement. Each suspend function
 * becomes one request, and its JSON reply is decoded into a ZenithResponseDto wrapped around the
 * payload type. Paths scoped to a single newsstand are built from the NEWSSTAND constant, and the
 * @Path(NEWSSTAND_ID) argument fills its {newsstand_id} slot. Calls built on VERSION alone pass
 * their ids as query values instead. Retrofit binds each argument by its annotation, so a Kotlin
 * parameter name never reaches the wire and only the annotation string decides the key. Being
 * suspend functions, the calls must run inside a coroutine, and an HTTP failure surfaces as a
 * thrown exception rather than a return value.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.CategoryDto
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
import network.response.ZenithResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The catalog: newsstands, storefront, lists, publications, issues, search, products, follows,
 * library and sign-up. Paths start with "/", so they resolve from the host root, except
 * checkMatchCountry, which is relative like the other commerce paths. The request timeout travels
 * as a header. The Kotlin parameter names are the ones NewsstandsServiceImpl passes by name; the
 * query names say what each value carries.
 */
interface NewsstandsApi {

    /**
     * Looks up a user of one newsstand by email, with Retrofit URL-encoding the address as a query
     * value; signUp uses the same users path, but with POST.
     */
    @GET("$NEWSSTAND/users")
    suspend fun validateRegisteredEmail(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Query("email") email: String
    ): ZenithResponseDto<RemoteUserDto>

    /**
     * Sends the issues to archive as a JSON array body and gets back their details; deleteArchived
     * sends the same ArchiveIssueDto list shape to take them out again.
     */
    @PUT("$VERSION/archived_issues")
    suspend fun putArchived(
        @Body replicas: List<ArchiveIssueDto>
    ): ZenithResponseDto<List<IssueDetailsDto>>

    /**
     * A DELETE with a body, so it needs the generic HTTP annotation.
     */
    @HTTP(method = "DELETE", path = "$VERSION/archived_issues", hasBody = true)
    suspend fun deleteArchived(
        @Body replicas: List<ArchiveIssueDto>
    ): ZenithResponseDto<List<IssueDetailsDto>>

    /**
     * A null list (category id) is left out of the query.
     */
    @GET("$NEWSSTAND/publications")
    suspend fun searchPublications(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Query("query") query: String?,
        @Query("page") pageNumber: Int,
        @Query("limit") pageSize: Int,
        @Query("sort") sort: String,
        @Header(TIMEOUT) timeoutRequestSeconds: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("language") visibleTypes: String?,
        @Query("category_id") list: Int?
    ): ZenithResponseDto<List<SearchPublicationDto>>

    /**
     * Retrofit wants path parameters before query ones, so the page comes after the ids; callers
     * pass every argument by name.
     */
    @GET("$NEWSSTAND/issues/{issue_id}/toc")
    suspend fun getIssueToc(
        @Path(NEWSSTAND_ID) listingId: Int,
        @Path("issue_id") issueId: Int,
        @Query("page") pageNumber: Int,
        @Query("highest_visible_state") highestVisibleState: Int
    ): ZenithResponseDto<List<IssueTocInformationDto>>

    /**
     * Unlike searchPublications, query and status are non-null here, so both keys are always sent;
     * paging works the same way, with a page number plus a limit, and the timeout goes in the
     * X-Request-Timeout header.
     */
    @GET("$NEWSSTAND/stories")
    suspend fun searchStories(
        @Path(NEWSSTAND_ID) listingId: Int,
        @Query("query") query: String,
        @Query("status") status: String,
        @Query("page") pageNumber: Int,
        @Query("limit") pageSize: Int,
        @Header(TIMEOUT) timeoutRequestSeconds: Int
    ): ZenithResponseDto<List<SearchStoryDto>>

    /**
     * Not scoped under a newsstand path: the newsstand travels as a query value, so for newsstand
     * 12 and country "US" the URL becomes
     * /newsstand/v2/restrictions?type=…&newsstand_id=12&country_code=US, with type supplied by the
     * caller.
     */
    @GET("$VERSION/restrictions")
    suspend fun getCountryRestrictions(
        @Query("type") type: Int,
        @Query("newsstand_id") newsstandId: Int,
        @Query("country_code") codeCountry: String
    ): ZenithResponseDto<List<CountryRestrictionsDto>>

    /**
     * A null list id is left out of the query, so the list is found by its code.
     */
    @GET("$VERSION/compact_lists")
    suspend fun getCompactList(
        @Query("newsstand_id") newsstand: Int,
        @Query("code") code: String,
        @Query("limit") pageSize: Int,
        @Header(TIMEOUT) timeoutRequestSeconds: Int,
        @Query("page") currentPage: Int,
        @Query("country_code") restrictionCountry: String?,
        @Query("sort") sort: String?,
        @Query("list_id") listId: Long?
    ): ZenithResponseDto<CompactListItemDto<List<CompactListItemDto<Any>>>>

    /**
     * Path parameters come first, as Retrofit requires; callers pass every argument by name.
     */
    @GET("$NEWSSTAND/publications/{publication_id}")
    suspend fun getPublication(
        @Path("publication_id") publicationId: Int,
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Query("platform") issueId: Int,
        @Query("state_code") status: String,
        @Query("country_code") restrictionCountry: String,
        @Query("currency") region: String,
        @Query("campaign_code") sort: String,
        @Header(TIMEOUT) timeoutRequestSeconds: Int
    ): ZenithResponseDto<PublicationDetailsDto>

    /**
     * Fetches one product's details under a newsstand; the product id is a Long path segment, and
     * every query value is non-null, so all five keys are always present. The query keys, not the
     * Kotlin names, decide where each value lands, so a caller must pass each argument by its
     * Kotlin name to put it under the intended key.
     */
    @GET("$NEWSSTAND/products/{product_id}")
    suspend fun getProductPrice(
        @Path(NEWSSTAND_ID) simulator: Int,
        @Path("product_id") digitalIssueId: Long,
        @Query("type") type: Int,
        @Query("country_code") currency: String,
        @Query("access_token") restrictionCountry: String,
        @Query("currency") currentLanguage: String,
        @Query("campaign_code") platform: String
    ): ZenithResponseDto<ProductDetailsDto>

    /**
     * Loads the storefront of one newsstand for the given application platform string, with the
     * timeout sent as a header rather than a query value.
     */
    @GET("$NEWSSTAND/storefront")
    suspend fun getStorefront(
        @Path(NEWSSTAND_ID) accept: Int,
        @Header(TIMEOUT) timeoutRequestSeconds: Int,
        @Query("application_platform") applicationPlatform: String
    ): ZenithResponseDto<StorefrontDto>

    /**
     * Null filters are left out of the query, so all followed items of the user are returned.
     */
    @GET("$NEWSSTAND/users/{user_id}/followed_items")
    suspend fun getFollowedItems(
        @Path("user_id") restrictionCountry: Long,
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Query("resource_id") providedPlatform: Int?,
        @Query("resource_type") follower: Int?
    ): ZenithResponseDto<List<GenericResourceDto>>

    /**
     * Follows several items in one request, since the body is a list; the path holds both the
     * newsstand and the user, and the reply lists the resulting followed resources.
     */
    @POST("$NEWSSTAND/users/{user_id}/followed_items")
    suspend fun addFollowedItem(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Path("user_id") currentUserId: Long,
        @Body genericResource: List<GenericResourceRequestDto>
    ): ZenithResponseDto<List<GenericResourceDto>>

    /**
     * Each id is sent as its own ids[] query value.
     */
    @DELETE("$NEWSSTAND/users/{user_id}/followed_items")
    suspend fun deleteFollowedItem(
        @Path("user_id") listOwner: Long,
        @Path(NEWSSTAND_ID) restrictionCountry: Int,
        @Query("ids[]") selectedLevels: List<String>
    ): ZenithResponseDto<Any?>

    /**
     * Lists the payment profiles stored for a project and a country code; this call has no
     * newsstand segment and no timeout header.
     */
    @GET("commerce/v2/userpaymentprofiles")
    suspend fun checkMatchCountry(
        @Query("country_code") countryCode: String,
        @Query("project_id") projectId: Int
    ): ZenithResponseDto<List<UserPaymentProfileDto>>

    /**
     * Pages through a user's library within one newsstand; every paging, sort, filter and status
     * value is non-null, so all of them are always sent as query keys.
     */
    @GET("$NEWSSTAND/users/{user_id}/library_issues")
    suspend fun getLibraryIssues(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Query("status") status: Int
    ): ZenithResponseDto<List<LibraryIssueItemDto>>

    /**
     * The same path as the SDK's issue detail call.
     */
    @GET("$NEWSSTAND/issues/{issue_id}")
    suspend fun getIssue(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Path("issue_id") issueId: Int,
        @Query("platform") highestVisibleState: Int,
        @Query("state_code") format: String,
        @Query("country_code") restrictionCountry: String,
        @Query("currency") region: String,
        @Header(TIMEOUT) timeoutRequestSeconds: Int,
        @Query("campaign_code") sort: String
    ): ZenithResponseDto<IssueDetailsDto>

    /**
     * Pages through the issues of a publication; here the publication id is a String inserted into
     * the path as given, so "42" yields the same segment as the Int 42 in getPublication.
     */
    @GET("$NEWSSTAND/publications/{publication_id}/issues")
    suspend fun getPublicationIssueList(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Path("publication_id") publicationId: String,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("classification") highestVisibleState: Int,
        @Query("sort") sort: String,
        @Header(TIMEOUT) timeoutRequestSeconds: Int
    ): ZenithResponseDto<List<IssueItemDto>>

    /**
     * Creates a user in a newsstand by sending SignUpRequestDto as a JSON body to the same users
     * path that validateRegisteredEmail reads.
     */
    @POST("$NEWSSTAND/users")
    suspend fun signUp(
        @Path(NEWSSTAND_ID) listingId: Int,
        @Body signUpRequestDto: SignUpRequestDto
    ): ZenithResponseDto<SignUpResponseDto>

    /**
     * Asks for the entitlement of a user to an issue on a platform within a project; the user id
     * is the only path segment, and it sits directly under VERSION, outside any newsstand.
     */
    @GET("$VERSION/users/{user_id}/verification")
    suspend fun userVerification(
        @Path("user_id") newsstandId: Long,
        @Query("issue_id") digitalIssueId: Int,
        @Query("platform") platform: Int,
        @Query("project_id") project: Int
    ): ZenithResponseDto<EntitlementVerificationDto>

    /**
     * Returns the single newsstand the backend associates with a project and a country code.
     */
    @GET("$VERSION/newsstands/associated")
    suspend fun getNewsstandAssociatedCountry(
        @Query("project_id") projectId: Int,
        @Query("country_code") restrictionCountry: String
    ): ZenithResponseDto<NewsstandInfoDto>

    /**
     * A null newsstand id is left out of the query, so every newsstand of the project is returned.
     */
    @GET("$VERSION/newsstands")
    suspend fun getNewsstands(
        @Query("id") newsstandId: Int?,
        @Query("project_id") projectId: Int,
        @Query("limit") pageSize: Int
    ): ZenithResponseDto<List<NewsstandInfoDto>>

    /**
     * Lists the categories of a newsstand a page at a time, using a limit and a sort, with the
     * timeout header.
     */
    @GET("$NEWSSTAND/categories")
    suspend fun getCategories(
        @Path(NEWSSTAND_ID) newsstand: Int,
        @Query("limit") pageSize: Int,
        @Query("sort") sort: String,
        @Header(TIMEOUT) timeoutRequestSeconds: Int
    ): ZenithResponseDto<List<CategoryDto>>

    /**
     * These are compile-time constants, which annotation arguments require; being private, they
     * are visible only inside this interface.
     */
    companion object {
        // Root of every path except checkMatchCountry; calls that are not scoped to one newsstand
        // build on it directly.
        private const val VERSION = "/newsstand/v2"
        // Serves both as the {newsstand_id} placeholder inside NEWSSTAND and as the @Path name, so
        // the two always agree; if they differed, Retrofit would reject the method when it builds
        // the call.
        private const val NEWSSTAND_ID = "newsstand_id"
        // Expands to /newsstand/v2/newsstands/{newsstand_id}; with newsstand 7, getCategories
        // requests /newsstand/v2/newsstands/7/categories.
        private const val NEWSSTAND = "$VERSION/newsstands/{$NEWSSTAND_ID}"
        // Header name for the Int timeout arguments; Retrofit writes the number as text, so 30 is
        // sent as X-Request-Timeout: 30.
        private const val TIMEOUT = "X-Request-Timeout"
    }
}
