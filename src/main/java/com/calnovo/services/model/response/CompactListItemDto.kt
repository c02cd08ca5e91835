/*
 * Generic so that one class can describe both a list and its entries: T is the type Gson gives the
 * items field. NewsstandsApi asks for CompactListItemDto<List<CompactListItemDto<Any>>>, so the
 * outer list holds typed entries while an entry's own items stay untyped. Gson fills the fields by
 * reflection, so any absent key keeps the default shown here.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A compact list or one of its entries: the list carries its entries in items, an entry is a
 * banner, issue, publication, article or recommendation (type). For publication entries id is the
 * publication and actionObjectId its latest issue; for articles parentId is the issue and rootId
 * the publication.
 */
class CompactListItemDto<T> {
    /**
     * Defaults to 0 when absent; what it identifies depends on type.
     */
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("code")
    var code: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("subtitle")
    var subtitle: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("action")
    var action: String? = null
    /**
     * A String, unlike id, so the latest-issue id of a publication entry arrives as text and must
     * be parsed before any numeric use.
     */
    @SerializedName("action_object_id")
    var actionObjectId: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("thumbnail")
    var thumbnail: ThumbnailDto? = null
    /**
     * rootId and parentId stay 0 on entries that are not articles, since only articles carry them.
     */
    @SerializedName("root_id")
    var rootId: Int = 0
    @SerializedName("root_title")
    var rootTitle: String? = null
    @SerializedName("parent_id")
    var parentId: Int = 0
    @SerializedName("parent_title")
    var parentTitle: String? = null
    @SerializedName("recommendation_id")
    var recommendationId: String? = null
    /**
     * Null when the server sends no meta, so every use of readingTime, conditions or the banner
     * images has to check it first.
     */
    @SerializedName("meta")
    var meta: CompactListMetaDto? = null
    /**
     * Null or empty when nothing opens on tap; each EventDto names a target resource and key.
     */
    @SerializedName("events")
    var events: List<EventDto>? = null
    /**
     * Null on an entry without nested items. Where T is Any, Gson decodes the JSON into its
     * untyped form: maps, lists, strings and numbers as Double.
     */
    @SerializedName("items")
    var items: T? = null

    /**
     * Each dimension is nullable, so a thumbnail may report a width and height, an aspect ratio,
     * or neither.
     */
    data class ThumbnailDto(
        @SerializedName("width")
        val width: Int? = null,
        @SerializedName("height")
        val height: Int? = null,
        @SerializedName("aspect_ratio")
        val aspectRatio: Double? = null
    )

    /**
     * Extra fields of an entry: reading time and excerpt of articles, the follow id of followed
     * publications, banner images and the conditions a banner is shown under.
     */
    data class CompactListMetaDto(
        @SerializedName("reading_time")
        val readingTime: Int? = null,
        @SerializedName("excerpt")
        val excerpt: String? = null,
        @SerializedName("conditions")
        val conditions: List<ConditionalBannerDto>? = null,
        @SerializedName("followed_item_id")
        val followedItemId: String? = null,
        @SerializedName("image_mobile")
        val imageMobile: String? = null,
        @SerializedName("image_tablet_landscape")
        val imageTabletLandscape: String? = null,
        @SerializedName("image_tablet_portrait")
        val imageTabletPortrait: String? = null,
        @SerializedName("campaign_code")
        val campaignCode: String? = null
    )

    /**
     * A banner condition: type is "subscribed", "signedIn", "signedOut" or "notSubscribed" and
     * resource "publication", "product" or "issue". validated is set by the app once checked.
     */
    data class ConditionalBannerDto(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("resource")
        val resource: String? = null,
        @SerializedName("product_id")
        val productId: Int? = null,
        @SerializedName("publication_id")
        val publicationId: Int? = null,
        @SerializedName("validated")
        var validated: Boolean = false
    )

    /**
     * What a banner opens: targetResource names the kind ("category", "compact_list",
     * "external_url", "product", "deep_link") and targetKey the item; targetRequestParameters is a
     * JSON object of strings, e.g. {"campaign_code":"SUMMER24"}.
     */
    data class EventDto(
        @SerializedName("target_resource")
        val targetResource: String? = null,
        @SerializedName("target_key")
        val targetKey: String? = null,
        @SerializedName("target_request_parameters")
        val targetRequestParameters: String? = null
    )
}
