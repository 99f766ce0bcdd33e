package com.calnovo.baseapplication.issue.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The subscription offer shown on the AYCR start-reading page; passed to it as an intent extra.
 */
@Parcelize
data class SubscriptionInfo(
    val isFreeTrial: Boolean,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionPrice: String
) : Parcelable
