/*
 * Builds the storefront's list of entries from the newsstand's storefront response, optionally
 * adding a recommendations row, a followed-publications row and a categories row, then dropping
 * empty banner rows for logged-in users. getStorefront fetches the response and, for logged-in
 * users, keeps a cloneLists copy of it in storefrontCache before any rows are inserted.
 * getStorefrontWithConditions rebuilds the list from that cached copy after checking the
 * subscription conditions on banner items, and returns null until a logged-in getStorefront call
 * has filled the cache. The tracking methods pass clicks straight to the analytics tracker.
 */
package com.calnovo.baseapplication.home.domain

import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionBannerValidationInteractor
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionTypeResource
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto
import com.calnovo.services.model.response.StorefrontDto
import app.banner.BannerListEntity
import app.banner.CategoryListEntity
import app.model.CatalogEntry
import app.magazine.CategoryEntity
import app.resources2.ResourceProvider
import app.network.api.CatalogApi
import recommendation.RecommendationService
import analytics4.AnalyticsTracker
import config.ConfigurationRepository
import data.NewsstandsDatabaseRepository
import user.UserSession
import coroutine.retryIO
import javax.inject.Inject

class StorefrontInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val recommendationsRepository: RecommendationService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val resourcesRepository: ResourceProvider,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsConverter: NewsstandsConverter,
    private val categoriesInteractor: CategoriesInteractor,
    private val subscriptionBannerValidationInteractor: SubscriptionBannerValidationInteractor,
) {
    /**
     * Written only by getStorefront and read by getStorefrontWithConditions; it is null before the
     * first fetch and whenever the last fetch ran for a logged-out user.
     */
    private var storefrontCache: StorefrontDto? = null

    suspend fun getStorefront(): List<CatalogEntry> {
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        val storefrontDto = newsstandsService.getStorefront(newsstandId)
        // The copy is taken before transformStorefrontDTOToList adds its extra rows to
        // storefrontDto.lists. A logged-out fetch clears the cache, so getStorefrontWithConditions
        // then returns null.
        storefrontCache = if (userManagerRepository.isUserLogged()) storefrontDto.cloneLists() else null
        return transformStorefrontDTOToList(storefrontDto)
    }

    suspend fun getStorefrontWithConditions(): List<CatalogEntry>? {
        // Reading the var once into a local lets it smart-cast, and keeps the null check and the
        // use on the same value.
        val storefrontCacheCopy = storefrontCache
        return if (storefrontCacheCopy != null) {
            transformStorefrontDTOToList(filterConditionalItems(storefrontCacheCopy))
        } else {
            null
        }
    }

    /**
     * This method and the next two all do the same thing: each forwards its id and parameters
     * unchanged to trackClick.
     */
    fun trackOnViewAllClicked(trackId: Int, trackParams: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackClick(trackId, trackParams)
    }

    fun trackOnCategoryClicked(trackId: Int, trackParams: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackClick(trackId, trackParams)
    }

    fun trackOnFavoritesClicked(trackId: Int, trackParams: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackClick(trackId, trackParams)
    }

    /**
     * Requests recommendations with fixed arguments and turns each one into an IssueItemDto whose
     * publication carries only its name, which is the shape
     * transformRecommendationsToCompactListDto reads.
     */
    private suspend fun getRecommendations(): List<IssueItemDto> {
        val recommendationList = recommendationsRepository.getIssueRecommendations(
            25,
            1,
            "A_MAIN_RECO",
        )
        return recommendationList.map { item ->
            IssueItemDto(
                id = item.id,
                name = item.name,
                publicationId = item.publicationId,
                coverImage = item.coverImage,
                publication = PublicationDto(name = item.publicationName),
                recommendationId = item.recommendationId,
            )
        }
    }

    private suspend fun getFollowedPublicationList(): CompactListItemDto<List<CompactListItemDto<*>>> {
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        // The cast is unchecked, so only the outer CompactListItemDto type is checked at runtime;
        // the element types are assumed.
        @Suppress("UNCHECKED_CAST")
        return newsstandsService.getCompactList(
            newsstandId,
            "followed_publications",
            offset = 1,
            limit = 25,
        ) as CompactListItemDto<List<CompactListItemDto<*>>>
    }

    /**
     * Wraps every recommendation into one row of type "recommendation" with id 0. An empty input
     * still gives a row, with an empty items list.
     */
    private fun transformRecommendationsToCompactListDto(
        recommendations: List<IssueItemDto>,
    ): CompactListItemDto<List<CompactListItemDto<*>>> = CompactListItemDto<List<CompactListItemDto<*>>>().apply {
        val items = mutableListOf<CompactListItemDto<*>>()
        code = "storefront_list_09"
        title = resourcesRepository.getString(R.string.storefront_recommended_issues)
        id = 0
        type = "recommendation"
        recommendations.forEach { recommendation ->
            items.add(
                CompactListItemDto<IssueItemDto>().apply {
                    action = "view_publication"
                    image = recommendation.coverImage
                    type = "publication"
                    title = recommendation.publication.name
                    subtitle = recommendation.name
                    // The item id is the publication, while actionObjectId below holds the issue
                    // id as text, so the item carries both.
                    id = Integer.valueOf(recommendation.publicationId)
                    actionObjectId = recommendation.id.toString()
                    recommendationId = recommendation.recommendationId
                },
            )
        }
        this.items = items
    }

    /**
     * The order of insertion decides where the rows land. With lists [A, B, C] the recommendations
     * row R goes to index 1, giving [A, R, B, C], and the followed row F then goes to index 2,
     * giving [A, R, F, B, C]. With an empty list the result is [R, F]. A null lists skips both
     * rows.
     */
    private suspend fun transformStorefrontDTOToList(
        storefrontDto: StorefrontDto,
    ): List<CatalogEntry> {
        if (configurationRepository.isRecommendationsEnabled()) {
            val recommendations = getRecommendations()

            val recommendationsCompactList =
                transformRecommendationsToCompactListDto(recommendations)

            // The recommendations row lands right after the first storefront list, or at the top
            // when no list is present.
            storefrontDto.lists?.let { it.add(minOf(1, it.size), recommendationsCompactList) }
        }

        if (configurationRepository.isFollowPublicationEnabled()) {
            if (userManagerRepository.isUserLogged()) {
                val followed = getFollowedPublicationList()
                followed.type = "publication"
                followed.code = "followed_publications"
                followed.title = resourcesRepository.getString(R.string.storefront_favorites_issues)
                // The followed row goes at index 2, or at the end when fewer than two lists are
                // present.
                storefrontDto.lists?.let { it.add(minOf(2, it.size), followed) }
            }
        }
        val defaultListEntries = mutableListOf<CatalogEntry>()
        // The login state is set on the injected converter just before transform, so that call
        // sees the current state.
        newsstandsConverter.setUserLogged(userManagerRepository.isUserLogged())
        defaultListEntries.addAll(newsstandsConverter.transform(storefrontDto))
        if (!configurationRepository.isCategoriesEnabled()) {
            return filterAvailableBanners(
                defaultListEntries,
            )
        }
        val categories = getStorefrontCategoriesSorted()

        // The categories row goes to index 1 whenever any banner row exists, wherever that banner
        // row sits, and to index 0 otherwise. For example, [Banner, X] becomes [Banner,
        // Categories, X].
        val categoriesPosition = if (defaultListEntries.any { it is BannerListEntity }) 1 else 0

        val categoryEntity = CategoryListEntity(
            categories = categories,
        )
        defaultListEntries.add(categoriesPosition, categoryEntity)
        return filterAvailableBanners(
            defaultListEntries,
        )
    }

    /**
     * For logged-in users, a banner row with null or empty banners is dropped, and a non-empty one
     * is rebuilt as a new BannerListEntity holding the same banners. Logged-out users get every
     * entry back unchanged, in the same order.
     */
    private fun filterAvailableBanners(list: List<CatalogEntry>): List<CatalogEntry> {
        val newList = arrayListOf<CatalogEntry>()
        if (userManagerRepository.isUserLogged()) {
            list.forEach {
                if (it is BannerListEntity) {
                    val banners = it.banners
                    if (!banners.isNullOrEmpty()) newList.add(BannerListEntity(banners))
                } else {
                    newList.add(it)
                }
            }
        } else {
            newList.addAll(list)
        }
        return newList
    }

    /**
     * The output follows the fixed id order below rather than the order from getCategories. Ids
     * with no matching category are skipped, categories whose id is not in the list are left out,
     * and when two categories share an id only the first one is kept.
     */
    private suspend fun getStorefrontCategoriesSorted(): List<CategoryEntity> {
        val categoriesSorted = mutableListOf<CategoryEntity>()
        val categories = categoriesInteractor.getCategories()
        // Category ids in the order they are shown on the storefront
        val categoryOrderId = listOf(
            113,
            123,
            111,
            105,
            117,
            102,
            124,
            104,
            110,
            121,
            112,
            125,
            103,
            119,
            120,
            106,
            107,
            122,
            114,
            108,
            118,
            116,
            109,
            115,
            3009,
        )

        // Each id scans the whole categories list, so the cost grows as ids × categories.
        categoryOrderId.forEach { id ->
            val category = categories.firstOrNull { it.id == id }
            if (category != null) {
                categoriesSorted.add(category)
            }
        }
        return categoriesSorted
    }

    /**
     * Works on a cloneLists copy, and looks only at the first list whose type is "banner". Items
     * are not removed from the list here; each qualifying item's meta goes through
     * validateCondition instead.
     */
    private suspend fun filterConditionalItems(
        storefrontDto: StorefrontDto,
    ): StorefrontDto {
        val clonedStorefrontDto = storefrontDto.cloneLists()
        // A null lists, no "banner" entry or null items reaches the early return.
        val items = clonedStorefrontDto.lists?.firstOrNull { dto ->
            dto.type == "banner"
        }?.items ?: return clonedStorefrontDto

        items.forEach { itemDto ->
            val conditions = itemDto.meta?.conditions ?: return@forEach
            val condition = conditions.firstOrNull() ?: return@forEach
            val conditionType = NewsstandsApiConverter.toConditionType(condition)
            val conditionTypeResource = NewsstandsApiConverter.toResource(condition)
            // Conditions on an Issue resource, or on no resource, count as not subscribed.
            val isSubscribed = when (conditionTypeResource) {
                ConditionTypeResource.None -> false
                ConditionTypeResource.Issue -> false
                ConditionTypeResource.Product -> isSubscribedToProduct(condition.productId)
                ConditionTypeResource.Publication -> isSubscribedToPublication(condition.publicationId)
            }
            // Example: a Subscribed condition for a user who holds the subscription matches here,
            // and so does a NotSubscribed condition for a user who does not. The two mixed cases
            // leave the meta untouched.
            val shouldRemoveItemAfterSuccessStatusFetch =
                isSubscribed && conditionType == ConditionType.Subscribed ||
                    !isSubscribed && conditionType == ConditionType.NotSubscribed
            if (shouldRemoveItemAfterSuccessStatusFetch) {
                val meta = itemDto.meta ?: return@forEach
                with(NewsstandsApiConverter) { meta.validateCondition() }
            }
        }
        return clonedStorefrontDto
    }

    /**
     * A null productId returns false without calling the validation interactor.
     */
    private suspend fun isSubscribedToProduct(productId: Int?): Boolean {
        if (productId == null) {
            return false
        }
        var res = false
        // The call runs inside retryIO. res keeps false unless the block gets far enough to assign
        // it.
        retryIO {
            res = subscriptionBannerValidationInteractor.hasSubscriptionToProduct(
                productId,
            )
        }
        return res
    }

    /**
     * Unlike the product check, this one returns retryIO's value directly, which is the Boolean
     * from the block. A null publicationId gives false.
     */
    private suspend fun isSubscribedToPublication(publicationId: Int?): Boolean =
        if (publicationId != null) {
            retryIO {
                subscriptionBannerValidationInteractor.hasSubscriptionToPublication(
                    publicationId,
                )
            }
        } else {
            false
        }
}
