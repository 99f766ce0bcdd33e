/*
 * Holds the result of an entitlement check read from JSON, where Gson maps each snake_case key to
 * a property and only access type may be null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class EntitlementVerificationDto(
    @SerializedName("is_allow") val isAllow: Boolean,
    @SerializedName("access_type") val accessType: AccessTypeDto?,
    @SerializedName("is_checkedout") val isCheckedOut: Boolean,
    @SerializedName("access_validations") val accessValidations: List<AccessValidationsDto>,
    @SerializedName("eligible_campaigns") val eligibleCampaigns: List<EligibleCampaignsDto>
)
