/*
 * Carries the full JSON record of one publication as Gson fills it, nesting country, locale,
 * publisher, categories, subscriptions, issues and latest issue as objects.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class PublicationDetailsDto {

    /**
     * Each lateinit field stays unset if its key is absent from the response, and reading it then
     * throws.
     */
    @SerializedName("country")
    lateinit var country: CountryDto

    @SerializedName("subscriptions")
    var subscriptionDtos: List<SubscriptionDto> =
        emptyList()

    @SerializedName("frequency")
    lateinit var frequency: String

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("issues")
    var issues: List<PublicationIssueDto> = emptyList()

    @SerializedName("name")
    lateinit var name: String

    /**
     * Numeric id that stays 0 when the key is absent.
     */
    @SerializedName("id")
    var publicationId: Int = 0

    @SerializedName("latest_issue")
    lateinit var latestIssue: IssueDetailsDto

    @SerializedName("locale")
    lateinit var locale: LocaleDto

    @SerializedName("publisher")
    lateinit var publisher: PublisherDto

    @SerializedName("categories")
    var categories: List<CategoryDto> = emptyList()
}
