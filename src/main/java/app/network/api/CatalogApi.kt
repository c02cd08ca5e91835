/*
 * Declares suspending catalog calls: publication and issue details with locale parameters, tables
 * of contents, categories, storefronts, country restrictions, search, newsstand info, library,
 * followed and archived issues, sign-up and compact lists. Most calls return Dto types, but
 * getCategories, getNewsstandInfos and getNewsstandInfoDdo return Ddo types. Some results are
 * nullable: entitlement verification, the followed-item lists and the registered-email lookup.
 * Callers must handle null for these as well as a value.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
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

interface CatalogApi {
    /**
     * withCategories is passed as a String, not a Boolean, so the signature does not fix its
     * allowed values.
     */
    suspend fun getPublicationDetails(
        id: Int,
        siteId: Int,
        currency: Int,
        countryCode: String,
        language: String,
        timeOffset: String,
        withCategories: String
    ): PublicationDetailsDto

    /**
     * Takes the same locale parameters as getPublicationDetails, and withContents is likewise a
     * String.
     */
    suspend fun getIssueDetails(
        id: Int,
        siteId: Int,
        currency: Int,
        countryCode: String,
        language: String,
        timeOffset: String,
        withContents: String
    ): IssueDetailsDto

    suspend fun getIssueToc(id: Int, issueId: Int, offset: Int): List<IssueTocInformationDto>
    suspend fun getCategories(id: Int): List<CategoryDdo>
    suspend fun getStorefront(id: Int): StorefrontDto
    suspend fun getCountryRestrictions(siteId: Int, countryCode: String): List<CountryRestrictionsDto>
    /**
     * idToLoad is an Int while loadType is a Long. Currency is a String here, unlike the Int
     * currency of the two detail calls.
     */
    suspend fun getProductDetails(idToLoad: Int, loadType: Long, token: String, currency:String, lang:String, storefront:String) : ProductDetailsDto
    /**
     * id, offset and limit are required. Every later filter is nullable with a null default, so a
     * caller passes only the filters it needs.
     */
    suspend fun searchPublications(
        id: Int,
        offset: Int,
        limit: Int,
        query: String? = null,
        sort: String? = null,
        language: String? = null,
        categoryId: Int? = null,
        storefront: String? = null
    ): List<SearchPublicationDto>
    /**
     * getNewsstandInfo and getNewsstandInfoDdo both take a slug, but the first returns a Dto and
     * the second a Ddo.
     */
    suspend fun getNewsstandInfo(slug: String): NewsstandInfoDto
    suspend fun getNewsstandInfos(): List<NewsstandInfoDdo>
    suspend fun getNewsstandInfoDdo(slug: String): NewsstandInfoDdo

    // Issue Items
    suspend fun getIssueItems(
        siteId: Int,
        query: String,
        withExtra: Int,
        limit: Int,
        offset: Int
    ) : List<IssueItemDto>

    // Library Issue Items
    suspend fun getLibraryIssues(
        userRestoreCode: Int,
        userId: Long?,
        offset: Int,
        withExtra: String
    ) : List<LibraryIssueItemDto>

    /**
     * This is the only CatalogApi call that declares CalnovoException, and its userId is a String
     * while the other calls use a Long.
     */
    @Throws(CalnovoException::class)
    suspend fun getUserPaymentProfiles(userId: String): List<UserPaymentProfileDto>

    /**
     * Accepts a null userId, and null is also a possible result.
     */
    suspend fun getEntitlementVerification(userId: Long?, scopeId: Int, scopeType: Int): EntitlementVerificationDto?

    suspend fun getFollowedItems(
        scope: Int,
        userId: Long,
        offset: Int?,
        timeOffset: Int?
    ): List<GenericResourceDto>?

    suspend fun addFollowedItem(
        scope: Int,
        userId: Long,
        relatedContent: List<GenericResourceRequestDto>
    ): List<GenericResourceDto>?

    suspend fun deleteFollowedItem(
        scope: Int,
        userId: Long,
        codes: List<String>
    ): Boolean

    suspend fun deleteArchived(codes: List<ArchiveIssueDto>): List<IssueDetailsDto>
    suspend fun putArchived(codes: List<ArchiveIssueDto>): List<IssueDetailsDto>

    /**
     * Returns a SignUpResponseDto, not the UserResponseDto that AccountApi.signIn returns.
     */
    suspend fun signUp(
        scopeId: Int,
        login: String,
        password: String,
        deviceId: String,
        preferredVault: Boolean,
    ): SignUpResponseDto

    /**
     * The result is nullable, so null is a possible answer for the query.
     */
    suspend fun validateRegisteredEmail(siteId: Int, query: String): RemoteUserDto?

    suspend fun getCompactList(
        siteId: Int,
        slug: String,
        offset: Int,
        limit: Int,
        fetchType: String? = null,
        groupName: String? = null,
        listId: Long = -1L
    ): CompactListItemDto<List<CompactListItemDto<Any>>>

    /**
     * Takes only siteId and a term, with no offset or limit, unlike searchPublications.
     */
    suspend fun searchStories(
        siteId: Int,
        term: String
    ): List<SearchStoryDto>
}
