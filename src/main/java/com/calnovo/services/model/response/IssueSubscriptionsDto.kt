/*
 * Gson-mapped subscription record linking a user to a publication, with its date range, issue
 * counts, renewal flag and status all held as raw integers or dates.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class IssueSubscriptionsDto {

    /**
     * Named integer codes for comparing against the raw fields; DISABLED and AUTO_RENEW_OFF both
     * equal 0, so a 0 alone cannot tell them apart.
     */
    companion object {
        const val ACTIVE = 1
        const val PENDING = 2
        const val COMPLETE = 3
        const val CANCELLED = 4
        const val INVALID = 5
        const val MERGED = 6
        const val AUTO_RENEW_ON = 1
        const val AUTO_RENEW_OFF = 0
        const val DISABLED = 0
    }

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("publication_id")
    var publicationId: Int = 0

    @SerializedName("user_id")
    var userId: Long = 0

    /**
     * Stays null when the key is absent, unlike the Int fields, which default to 0.
     */
    @SerializedName("start_issue_id")
    var startIssueId: Int? = null

    @SerializedName("product_type")
    var productType: Int = 0

    @SerializedName("start_date")
    var startDate: Date? = null

    @SerializedName("end_date")
    var endDate: Date? = null

    @SerializedName("issue_original_amount")
    var issueOriginalAmount: Int = 0

    @SerializedName("issues_remaining")
    var issuesRemaining: Int = 0

    @SerializedName("auto_renew")
    var autoRenew: Int = 0

    @SerializedName("project_id")
    var projectId: Int = 0

    @SerializedName("status")
    var status: Int = 0
}
