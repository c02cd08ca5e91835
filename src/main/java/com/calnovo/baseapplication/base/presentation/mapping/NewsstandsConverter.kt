/*
 * Converts newsstand, storefront and catalog API data into app-level models. `transform` walks
 * each top-level storefront list and dispatches on its type string to a converter. Each converter
 * filters the list's children by their own type and returns null when none survive, so empty lists
 * are dropped. Banner filtering reads the mutable `isUserLogged` flag, so `setUserLogged` has to
 * run before `transform` for sign-in conditions to resolve as intended. The remaining public
 * methods map issue, category and article DTOs to `IssueItem` and `StoryView`, and copy newsstand
 * records between view and entry form.
 */
package com.calnovo.baseapplication.base.presentation.mapping

import android.util.Log
import app.model.CatalogEntry
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.isValidated
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.CategoryIssueListResponseDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import app.banner.ArticleEntity
import app.banner.StoryList
import app.banner.BannerEntity
import app.banner.BannerListEntity
import app.banner.CampaignIssueListBannerEntity
import app.banner.DestinationBannerEntity
import app.banner.FlagBannerEntity
import app.banner.PlaceholderBannerEntity
import app.banner.RecommendationList
import app.banner.TextBannerEntity
import app.banner.TitleBannerEntity
import app.banner.ExternalLinkBannerEntity
import app.subscription.IssueItem
import app.magazine.IssueListEntity
import app.model2.NewsstandEntry
import content.feed.StoryView
import app.payment.braintree.NewsstandView
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a single instance, so the login flag set through `setUserLogged` is shared by every
 * caller of `transform`.
 */
@Singleton
 class NewsstandsConverter @Inject constructor() {

    /**
     * Chosen in `getBannersFromList` from the first event's target resource, or Static when a
     * banner has no events; `addBanner` uses it to pick the `BannerEntity` subclass to build.
     */
    sealed class BannerType {
        object Category : BannerType()
        object CampaignIssue : BannerType()
        object IssueList : BannerType()
        object Url : BannerType()
        object Product : BannerType()
        object DeepLink : BannerType()
        object Static : BannerType()

    }

    private val TAG = NewsstandsConverter::class.java.simpleName

    /**
     * Read by `isBannerValid`. It starts false, so until `setUserLogged(true)` is called, SignedIn
     * banners are dropped and SignedOut banners are shown.
     */
    private var isUserLogged: Boolean = false

    /**
     * Looked up in the first event's target request parameters, first as a substring to spot
     * campaign banners, then as a key of the parsed JSON map to read the campaign code.
     */
    private val KEY_CAMPAIGN_CODE = "campaign_code"


    /**
     * Positional copy of the same nine fields that the private `mapToView` copies back the other
     * way.
     */
    fun mapToModel(newsstandView: NewsstandView): NewsstandEntry {
        return with(newsstandView) {
            NewsstandEntry(
                id
                , projectId
                , type
                , name
                , internalName
                , catalogId
                , currencyCode
                , localeCode
                , languageCode
            )
        }
    }

    /**
     * Keeps input order and size; an empty input gives an empty list.
     */
    fun mapToView(newsstandInfoList: List<NewsstandEntry>): List<NewsstandView> {
        val newsstandViewList = ArrayList<NewsstandView>()

        for (newsstandInfo in newsstandInfoList) {
            val newsstandView = mapToView(newsstandInfo)
            newsstandViewList.add(newsstandView)
        }
        return newsstandViewList
    }

    private fun mapToView(newsstandInfo: NewsstandEntry): NewsstandView {
        return with(newsstandInfo) {
            NewsstandView(
                id
                , projectId
                , type
                , name
                , internalName
                , catalogId
                , currencyCode
                , localeCode
                , languageCode
            )
        }
    }

    /**
     * Wraps the list's article children in a `StoryList` carrying the list's id, code, title and
     * type; returns null when no child has type "article", and `transform` then skips the list.
     */
    private fun convertListItemToArticle(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): CatalogEntry? {
        var catalogEntry: CatalogEntry? = null

        val articles = getStoriesFromList(dto?.items)

        if (articles.isNotEmpty()) {
            catalogEntry = StoryList(articles)
            catalogEntry.id = dto?.id ?: -1
            catalogEntry.code = dto?.code
            catalogEntry.name = dto?.title
            catalogEntry.type = dto?.type
        }

        return catalogEntry
    }

    /**
     * Unlike the other list converters, this one sets no id, code, name or type on the resulting
     * `BannerListEntity`; it returns null when no banner passes the checks in
     * `getBannersFromList`.
     */
    private fun convertListItemToBanner(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): CatalogEntry? {
        var catalogEntry: CatalogEntry? = null

        val banners = getBannersFromList(dto?.items)

        if (banners.isNotEmpty()) {
            catalogEntry = BannerListEntity(banners)
        }

        return catalogEntry
    }

    /**
     * Only children typed "issue" count; the list keeps its own id, code, title and type.
     */
    private fun convertListItemToIssue(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): CatalogEntry? {
        var catalogEntry: CatalogEntry? = null

        val issues = getIssuesFromList(dto?.items)

        if (issues.isNotEmpty()) {
            catalogEntry = IssueListEntity(issues)
            catalogEntry.id = dto?.id ?: -1
            catalogEntry.code = dto?.code
            catalogEntry.name = dto?.title
            catalogEntry.type = dto?.type
        }

        return catalogEntry
    }

    /**
     * Parses children typed "publication" but wraps them in the same `IssueListEntity` container
     * used for issue lists.
     */
    private fun convertListItemToPublication(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): CatalogEntry? {
        var catalogEntry: CatalogEntry? = null

        val issues = getPublicationsFromList(dto?.items)

        if (issues.isNotEmpty()) {
            catalogEntry = IssueListEntity(issues)
            catalogEntry.id = dto?.id ?: -1
            catalogEntry.code = dto?.code
            catalogEntry.name = dto?.title
            catalogEntry.type = dto?.type
        }

        return catalogEntry
    }

    /**
     * Child parsing is identical to `convertListItemToPublication`, so only children typed
     * "publication" are kept; the only difference is the `RecommendationList` container.
     */
    private fun convertListItemToRecommendation(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): CatalogEntry? {
        var catalogEntry: CatalogEntry? = null

        val recommendations = getPublicationsFromList(dto?.items)

        if (recommendations.isNotEmpty()) {
            catalogEntry = RecommendationList(recommendations)
            catalogEntry.id = dto?.id ?: -1
            catalogEntry.code = dto?.code
            catalogEntry.name = dto?.title
            catalogEntry.type = dto?.type
        }

        return catalogEntry
    }

    /**
     * Decides visibility from the banner's meta conditions and the login flag. For example,
     * NotSubscribed gives true when logged out and the result of `isValidated()` when logged in.
     * Subscribed always defers to `isValidated()`, and Empty always shows the banner.
     */
    private fun CompactListItemDto<*>.isBannerValid(): Boolean {
        return when (NewsstandsApiConverter.toConditionType(meta?.conditions)) {
            is ConditionType.SignedIn -> isUserLogged
            is ConditionType.SignedOut -> !isUserLogged
            is ConditionType.Subscribed -> isValidated()
            is ConditionType.NotSubscribed -> {
                if (isUserLogged) {
                    isValidated()
                } else {
                    // Show banner to non logged user
                    true
                }
            }
            is ConditionType.Empty -> true
        }
    }

    /**
     * All three image variants are required; a banner missing any of them is dropped before its
     * type is even considered.
     */
    private fun CompactListItemDto<*>.areImagesValid(): Boolean {
        return meta?.imageMobile != null && meta?.imageTabletLandscape != null && meta?.imageTabletPortrait != null
    }

    /**
     * Substring test on the raw parameter string of the first event, e.g. a value containing
     * "campaign_code" matches. `events!!` throws when events is null, but the caller runs this
     * inside its try block.
     */
    private fun CompactListItemDto<*>.isCampaignIssueBanner(): Boolean {
        with(events!!) {
            if (size > 0) {
                return this[0].targetRequestParameters?.contains(KEY_CAMPAIGN_CODE) ?: false
            }
        }
        return false
    }

    /**
     * Keeps items of type "banner" that pass the condition and image checks, in input order. The
     * first event's target resource picks the banner kind, and unknown resources add nothing. An
     * item with no events at all becomes a static placeholder.
     */
    private fun getBannersFromList(items: List<CompactListItemDto<*>>?): MutableList<BannerEntity> {
        val bannerList: MutableList<BannerEntity> = ArrayList()

        items?.forEach { itemBanner ->

            try {
                // Every TYPE banner has its own creation logic according to the target resource
                if ("banner".equals(itemBanner.type, true) && itemBanner.isBannerValid() &&
                    itemBanner.areImagesValid()
                ) {

                    // A null events list throws here; the catch below logs it and moves on to the
                    // next item.
                    with(itemBanner.events!!) {
                        if (size > 0) {
                            this[0].targetResource.let {
                                when (it) {
                                    "deep_link" -> addBanner(
                                        BannerType.DeepLink,
                                        bannerList,
                                        itemBanner
                                    )
                                    "compact_list" -> {
                                        // A "compact_list" target becomes a campaign banner when
                                        // its parameters carry a campaign code, otherwise a plain
                                        // issue-list banner.
                                        if (itemBanner.isCampaignIssueBanner()) {
                                            addBanner(
                                                BannerType.CampaignIssue,
                                                bannerList,
                                                itemBanner
                                            )
                                        } else {
                                            addBanner(
                                                BannerType.IssueList,
                                                bannerList,
                                                itemBanner
                                            )
                                        }

                                    }
                                    "external_url" -> addBanner(
                                        BannerType.Url,
                                        bannerList,
                                        itemBanner
                                    )
                                    "product" -> addBanner(
                                        BannerType.Product,
                                        bannerList,
                                        itemBanner
                                    )
                                    "category" -> {
                                        addBanner(
                                            BannerType.Category,
                                            bannerList,
                                            itemBanner
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }
                        } else {
                            // An empty event list means there is no target, so the banner is only
                            // a static placeholder image.
                            addBanner(BannerType.Static, bannerList, itemBanner)
                        }
                    }
                }
            } catch (e: Exception) {
                // Catching per item keeps one malformed banner, including bad campaign parameter
                // JSON parsed in `addBanner`, from discarding the rest of the list.
                Log.e(TAG, "Error while parsing banner", e)
            }
        }

        return bannerList
    }

    /**
     * Issue children map their own id to the issue and `parentId`/`parentTitle` to the
     * publication; items of any other type are ignored.
     */
    private fun getIssuesFromList(items: List<CompactListItemDto<*>>?): MutableList<IssueItem> {
        val issueList: MutableList<IssueItem> = ArrayList<IssueItem>()

        items?.forEach { itemIssue ->
            if ("issue".equals(itemIssue.type, ignoreCase = true)) {
                val issue = IssueItem(
                    issueId = itemIssue.id,
                    publicationId = itemIssue.parentId,
                    issueName = itemIssue.title,
                    coverImage = itemIssue.image,
                    publicationName = itemIssue.parentTitle,
                    isSelected = false
                )
                issueList.add(issue)
            }
        }
        return issueList
    }

    /**
     * Publication items carry the publication id as their own id and the issue id in
     * `actionObjectId`. A null `actionObjectId` yields -1, and "42" yields 42.
     */
    private fun getPublicationsFromList(items: List<CompactListItemDto<*>>?): MutableList<IssueItem> {
        val issueList: MutableList<IssueItem> = ArrayList<IssueItem>()

        items?.forEach { itemIssue ->
            if ("publication".equals(itemIssue.type, ignoreCase = true)) {
                try {
                    val issue = IssueItem(
                        issueId = itemIssue.actionObjectId?.toInt() ?: -1, // Issue ID
                        publicationId = itemIssue.id, // Publication ID
                        issueName = itemIssue.subtitle, // Publication name
                        coverImage = itemIssue.image,
                        publicationName = itemIssue.title,
                        isSelected = false,
                        recommendationId = itemIssue.recommendationId
                    )
                    issueList.add(issue)
                } catch (e: Exception) {
                    // Items whose action object id is not a number are skipped
                }
            }
        }
        return issueList
    }

    /**
     * `rootId`/`rootTitle` give the publication and `parentId`/`parentTitle` the issue; missing
     * texts become empty strings and a missing reading time becomes 0, so the entity never holds
     * null for them.
     */
    private fun getStoriesFromList(items: List<CompactListItemDto<*>>?): MutableList<ArticleEntity> {
        val articleList: MutableList<ArticleEntity> = ArrayList<ArticleEntity>()
        items?.forEach { story ->
            if ("article".equals(story.type, ignoreCase = true)) {
                val article = ArticleEntity()
                article.id = story.id
                article.issueId = story.parentId
                article.publicationId = story.rootId
                article.publication = story.rootTitle ?: ""
                article.section = story.subtitle ?: ""
                article.thumbnail = story.image ?: ""
                article.title = story.title ?: ""
                article.issue = story.parentTitle ?: ""

                // Excerpt
                article.excerpt = story.meta?.excerpt ?: ""
                // Read time
                article.readingTime = story.meta?.readingTime ?: 0

                articleList.add(article)
            }
        }
        return articleList
    }

    /**
     * Null responses or a null lists field give an empty result. List types are matched
     * case-insensitively, unknown types map to null, and null results are skipped, so the output
     * keeps storefront order minus dropped lists.
     */
    fun transform(response: StorefrontDto?): List<CatalogEntry> {
        val entries: MutableList<CatalogEntry> = ArrayList<CatalogEntry>()
        // Captured and reassigned inside the lambda, so Kotlin cannot smart-cast it, which is why
        // the add below uses `!!` after the null check.
        var catalogEntry: CatalogEntry?

        response?.lists?.let {
            it.forEach { apiEntry ->
                with(apiEntry) {
                    catalogEntry = when {
                        "banner".equals(type, ignoreCase = true) -> {
                            convertListItemToBanner(this)
                        }
                        "issue".equals(type, ignoreCase = true) -> {
                            convertListItemToIssue(this)
                        }
                        "article".equals(type, ignoreCase = true) -> {
                            convertListItemToArticle(this)
                        }
                        "publication".equals(type, ignoreCase = true) -> {
                            convertListItemToPublication(this)

                        }
                        "recommendation".equals(type, ignoreCase = true) -> {
                            convertListItemToRecommendation(this)
                        }
                        else -> null
                    }
                }
                if (catalogEntry != null) {
                    entries.add(catalogEntry!!)
                }
            }
        }

        return entries
    }

    fun isUserLogged(): Boolean {
        return isUserLogged
    }

    /**
     * Affects only later calls to `transform`; banners already converted keep the visibility they
     * were given.
     */
    fun setUserLogged(logged: Boolean) {
        isUserLogged = logged
    }

    /**
     * One `IssueItem` per category, built from its latest issue, with order and size preserved.
     */
    fun transformCategoryIssueList(data: List<CategoryIssueListResponseDto>): List<IssueItem> {
        val issues = mutableListOf<IssueItem>()
        data.forEach {
            issues.add(transformCategoryIssue(it))
        }
        return issues
    }

    /**
     * The publication name comes from the category's own name, while every other field comes from
     * its latest issue.
     */
    private fun transformCategoryIssue(data: CategoryIssueListResponseDto) = with(data) {
        IssueItem(
            issueId = latestIssue.id,
            publicationId = latestIssue.publicationId.toInt(),
            issueName = latestIssue.name,
            coverImage = latestIssue.coverImage,
            publicationName = name,
            isSelected = false
        )
    }

    //region Recommended

    fun transformPublicationIssueList(data: List<IssueItemDto>): List<IssueItem> {
        // One `IssueItem` per DTO, in input order, keeping each recommendation id.
        val issues = mutableListOf<IssueItem>()
        data.forEach {
            issues.add(transformPublicationIssue(it))
        }
        return issues
    }

    /**
     * The publication name is read from the nested publication object, and `publicationId` is
     * converted with `toInt()`.
     */
    private fun transformPublicationIssue(dto: IssueItemDto): IssueItem {
        return with(dto) {
            IssueItem(
                issueId = id,
                publicationId = publicationId.toInt(),
                issueName = this.name,
                coverImage = coverImage,
                publicationName = publication.name,
                isSelected = false,
                recommendationId = recommendationId
            )
        }
    }

    //endregion

    fun transformCompactIssueList(items: List<CompactListItemDto<*>>?): List<IssueItem>? {
        // Presized to the input size. This handles issue, publication and recommendation items in
        // one pass and ignores other types. A null input returns an empty list rather than null.
        val issueList: MutableList<IssueItem> = ArrayList<IssueItem>(items?.size ?: 0)

        items?.forEach { itemIssue ->
            if ("issue".equals(itemIssue.type, ignoreCase = true)) {
                // Copies the followed-item id from meta so the UI can show follow state; it is
                // null when meta is absent.
                val isFollowed = itemIssue.meta?.followedItemId
                val issue = IssueItem(
                    issueId = itemIssue.id,
                    publicationId = itemIssue.parentId,
                    issueName = itemIssue.title,
                    coverImage = itemIssue.image,
                    publicationName = itemIssue.parentTitle,
                    followItemId = isFollowed,
                    isSelected = false
                )
                issueList.add(issue)
            } else if ("publication".equals(itemIssue.type, ignoreCase = true)) {
                val isFollowed = itemIssue.meta?.followedItemId
                // The issue id comes from `actionObjectId`: null gives -1, "42" gives 42, and a
                // non-numeric value such as "x" hits `return@forEach`, skipping only this item.
                val issue = IssueItem(
                    issueId = itemIssue.actionObjectId?.let { it.toIntOrNull() ?: return@forEach } ?: -1,
                    publicationId = itemIssue.id,
                    issueName = itemIssue.subtitle,
                    coverImage = itemIssue.image,
                    publicationName = itemIssue.title,
                    followItemId = isFollowed,
                    isSelected = false
                )
                issueList.add(issue)
            } else if ("recommendation".equals(itemIssue.type, ignoreCase = true)) {
                // Same id layout as publication items, but it keeps the recommendation id and sets
                // no follow id.
                val issue = IssueItem(
                    issueId = itemIssue.actionObjectId?.let { it.toIntOrNull() ?: return@forEach } ?: -1,
                    publicationId = itemIssue.id,
                    issueName = itemIssue.subtitle,
                    coverImage = itemIssue.image,
                    publicationName = itemIssue.title,
                    isSelected = false,
                    recommendationId = itemIssue.recommendationId
                )
                issueList.add(issue)

            }
        }

        return issueList
    }

    /**
     * The destructuring is positional, so it relies on the component order of `ArticleItemDto`;
     * reordering its properties would silently swap these values. Missing texts become empty
     * strings and missing dates become 0L.
     */
    fun transformFeaturedArticlesList(articles: List<ArticleItemDto>): List<StoryView> {
        val pressStories = mutableListOf<StoryView>()
        try {
            articles.forEach {
                val (
                    id,
                    title,
                    subtitle,
                    section,
                    thumbnail,
                    issue,
                    contentUrl,
                    author,
                    category,
                    modifiedDate,
                    meta,
                    width,
                    height,
                    aspectRatio,
                    publicationDate
                ) = it

                // The related issue is rebuilt from the nested issue with an empty cover image;
                // articles without an issue get null.
                val relatedIssue = if (issue == null) {
                    null
                } else IssueItem(
                    issueId = issue.issueId,
                    publicationId = issue.publicationId,
                    issueName = issue.issueName,
                    coverImage = "",
                    publicationName = issue.publicationName,
                    isSelected = false,
                )

                pressStories.add(
                    StoryView(
                        id = id,
                        title = title,
                        publicationName = issue?.publicationName ?: "",
                        section = section ?: "",
                        excerpt = meta?.excerpt ?: "",
                        image = thumbnail,
                        relatedIssue = relatedIssue,
                        storyUrl = contentUrl ?: "",
                        author = author ?: "",
                        category = category ?: "",
                        modified = modifiedDate ?: 0L,
                        readingTime = if (meta == null) 0 else meta.readingTime,
                        width = width,
                        height = height,
                        aspectRatio = aspectRatio,
                        publicationDate = publicationDate ?: 0L,
                    )
                )
            }
        } catch (e: NullPointerException) {
            // A NullPointerException ends the loop, so the stories built before the failing
            // article are still returned.
            Log.e(TAG, e.localizedMessage, e)
        }
        return pressStories
    }

    /**
     * Builds the banner subclass for `type` and appends it. Static banners need no event. Every
     * other kind needs a non-empty target key on its first event, and Category, CampaignIssue and
     * IssueList also need a title; otherwise the banner stays null and nothing is added.
     */
    private fun addBanner(
        type: BannerType,
        bannerList: MutableList<BannerEntity>,
        itemBanner: CompactListItemDto<*>
    ) {
        var banner: BannerEntity? = null

        if (type == BannerType.Static) {
            banner = PlaceholderBannerEntity()
            banner.fillBannerEntityWithItemBannerImages(itemBanner)
        } else {
            // Callers pass non-Static types only when the events list is non-empty, so index 0
            // exists here.
            val event = itemBanner.events?.get(0)
            val targetKey = event?.targetKey
            // If there aren't target key, the banner isn't valid
            if (targetKey.isNullOrEmpty()) {
                return
            }
            when (type) {
                BannerType.DeepLink -> {
                    banner = DestinationBannerEntity()
                    banner.fillBannerEntityWithItemBannerImages(itemBanner)
                }
                is BannerType.Category -> {
                    if (itemBanner.title != null) {
                        banner = TitleBannerEntity()
                        banner.fillBannerEntityWithItemBannerImages(itemBanner)
                        banner.title = itemBanner.title
                    }
                }
                BannerType.CampaignIssue -> {
                    if (itemBanner.title != null) {
                        banner = CampaignIssueListBannerEntity()
                        banner.fillBannerEntityWithItemBannerImages(itemBanner)
                        banner.title = itemBanner.title
                        // Parses the parameter string as a JSON string map; for example,
                        // {"campaign_code":"A1"} sets the campaign code to "A1". Malformed JSON
                        // throws and is caught in `getBannersFromList`.
                        val targetRequestParametersMap: Map<String, String> =
                            GsonBuilder().create()
                                .fromJson(
                                    event?.targetRequestParameters,
                                    object : TypeToken<Map<String, String>>() {}.type
                                )
                        banner.campaignCode = targetRequestParametersMap[KEY_CAMPAIGN_CODE]
                    }
                }
                BannerType.IssueList -> {
                    if (itemBanner.title != null) {
                        banner = TextBannerEntity()
                        banner.fillBannerEntityWithItemBannerImages(itemBanner)
                        banner.title = itemBanner.title
                    }
                }
                BannerType.Url -> {
                    banner = ExternalLinkBannerEntity()
                    banner.fillBannerEntityWithItemBannerImages(itemBanner)
                }
                BannerType.Product -> {
                    banner = FlagBannerEntity()
                    banner.fillBannerEntityWithItemBannerImages(itemBanner)
                }
                else -> {
                }
            }
            // Set after the `when` so every non-static kind gets the same target fields; the safe
            // call covers kinds that built nothing.
            banner?.targetKey = event?.targetKey
            banner?.targetResource = event?.targetResource
        }
        banner?.let {
            // The tracking condition is derived from the same meta conditions that `isBannerValid`
            // checked.
            it.trackCondition = NewsstandsApiConverter.toConditionType(itemBanner.meta?.conditions)
            bannerList.add(it)
        }
    }

    /**
     * Widens the id to Long and copies the type and three image URLs; the title and target fields
     * are filled in by `addBanner`.
     */
    private fun BannerEntity.fillBannerEntityWithItemBannerImages(itemBanner: CompactListItemDto<*>) {
        this.id = itemBanner.id.toLong()
        this.type = itemBanner.type
        this.imageMobile = itemBanner.meta?.imageMobile
        this.imageTabletLandscape = itemBanner.meta?.imageTabletLandscape
        this.imageTabletPortrait = itemBanner.meta?.imageTabletPortrait
    }
}
