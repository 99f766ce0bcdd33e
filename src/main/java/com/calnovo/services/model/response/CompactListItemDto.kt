/*
 * Models one compact list entry that Gson fills from JSON, with plain string and number fields and
 * nested meta, thumbnail, condition and event objects. Every property is a var with an
 * initializer, so Gson can construct the object and leave absent keys at null or 0.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * T is the type of items; generics are erased, so Gson needs a TypeToken naming T, or items
 * arrives as untyped maps or lists.
 */
class CompactListItemDto<T> {
    /**
     * Values overlap across these groups: "product" is both a banner action and a condition
     * resource, and "publication" and "issue" are both item types and condition resources, so a
     * string alone does not show its group.
     */
    companion object {
        const val BANNER_ACTION_PRODUCT = "product"
        const val BANNER_ACTION_CATEGORY = "category"
        const val BANNER_ACTION_ISSUES = "compact_list"
        const val BANNER_ACTION_OPEN_EXTERNAL_URL = "external_url"
        const val BANNER_ACTION_DEEP_LINK = "deep_link"
        const val BANNER_ACTION_STATIC = "static"

        const val CONDITION_TYPE_SUBSCRIBED = "subscribed"
        const val CONDITION_TYPE_NOT_SUBSCRIBED = "notSubscribed"
        const val CONDITION_TYPE_SIGNED_IN = "signedIn"
        const val CONDITION_TYPE_SIGNED_OUT = "signedOut"
        const val CONDITION_TYPE_RESOURCE_PRODUCT = "product"
        const val CONDITION_TYPE_RESOURCE_PUBLICATION = "publication"
        const val CONDITION_TYPE_RESOURCE_ISSUE = "issue"

        const val TYPE_BANNER = "banner"
        const val TYPE_PUBLICATION = "publication"
        const val TYPE_ISSUE = "issue"
        const val TYPE_ARTICLE = "article"
        const val TYPE_RECOMMENDATION = "recommendation"
    }

    @SerializedName("type")
    var type: String? = null

    /**
     * Int fields default to 0, so a missing id, parent_id, root_id or status cannot be told apart
     * from a literal 0.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("parent_id")
    var parentId: Int = 0

    @SerializedName("parent_title")
    var parentTitle: String? = null

    @SerializedName("root_id")
    var rootId: Int = 0

    @SerializedName("root_title")
    var rootTitle: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("items")
    var items: T? = null

    @SerializedName("action")
    var action: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("meta")
    var meta: CompactListMetaDto? = null

    @SerializedName("thumbnail")
    var thumbnail: CompactListThumbnailDto? = null

    @SerializedName("events")
    var events: List<CompactListEventDto>? = null

    @SerializedName("action_object_id")
    var actionObjectId: String? = null

    @SerializedName("recommendation_id")
    var recommendationId: String? = null

    class CompactListMetaDto {

        @SerializedName("image_2x1")
        var imageMobile: String? = null

        @SerializedName("image_3x1")
        var imageTabletPortrait: String? = null

        @SerializedName("image_4x1")
        var imageTabletLandscape: String? = null

        @SerializedName("excerpt")
        var excerpt: String? = null

        /**
         * Nullable, so a missing reading_time stays null instead of becoming 0 like the outer Int
         * fields.
         */
        @SerializedName("reading_time")
        var readingTime: Int? = null

        @SerializedName("followed_item_id")
        var followedItemId: String? = null

        @SerializedName("conditions")
        var conditions: List<ConditionalBannerDto>? = null
    }

    class ConditionalBannerDto {

        @SerializedName("type")
        var type: String? = null

        @SerializedName("resource")
        var resource: String? = null

        @SerializedName("publication_id")
        var publicationId: Int? = null

        @SerializedName("product_id")
        var productId: Int? = null

        var validated: Boolean = false
    }

    class CompactListThumbnailDto {

        @SerializedName("url")
        var url: String? = null

        @SerializedName("width")
        var width: Int? = null

        @SerializedName("height")
        var height: Int? = null

        @SerializedName("aspect_ratio")
        var aspectRatio: Double? = null
    }

    class CompactListEventDto {

        @SerializedName("target_resource")
        var targetResource: String? = null

        @SerializedName("target_key")
        var targetKey: String? = null

        @SerializedName("target_layout")
        var targetLayout: String? = null

        @SerializedName("target_request_parameters")
        var targetRequestParameters: String? = null
    }
}
