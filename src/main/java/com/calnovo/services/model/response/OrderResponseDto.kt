/*
 * Models an order response as top-level order fields plus nested country, currency and item
 * objects, all filled by Gson from snake_case keys. Country and Currency are single objects, while
 * items is a list of Items. Each nested class has its own no-argument constructor, so absent keys
 * keep their defaults there too.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class OrderResponseDto {

    @SerializedName("country")
    var country: Country? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("currency")
    var currency: Currency? = null

    @SerializedName("id")
    var id: Int = 0

    /**
     * Stays null rather than empty when the JSON has no items key, while an empty JSON array gives
     * an empty list.
     */
    @SerializedName("items")
    var items: List<Items>? = null

    @SerializedName("newsstand_id")
    var newsstandId: Int = 0

    @SerializedName("payment_status")
    var paymentStatus: Int = 0

    @SerializedName("source")
    var source: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("total")
    var total: Double = 0.toDouble()

    @SerializedName("type")
    var type: Int = 0

    /**
     * Long rather than Int, so a user_id above 2147483647 still fits.
     */
    @SerializedName("user_id")
    var userId: Long = 0

    class Country {

        @SerializedName("code")
        var code: String? = null

        @SerializedName("format")
        var format: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    class Currency {

        @SerializedName("code")
        var code: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    class Items {

        @SerializedName("campaign_code")
        var campaignCode: String? = null

        @SerializedName("currency_code")
        var currencyCode: String? = null

        @SerializedName("id")
        var id: Int = 0

        /**
         * The type is inferred as Boolean from the false initializer, and Gson keeps false when
         * is_consumable is absent.
         */
        @SerializedName("is_consumable")
        var isConsumable = false

        /**
         * Item price is a separate Double from the order total, and nothing here computes one from
         * the other.
         */
        @SerializedName("price")
        var price: Double = 0.toDouble()

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("type")
        var type: Int = 0
    }
}
