/*
 * Writes the paywall counters and labels to a parcel and rebuilds the entity by reading the same
 * fields back in the same order.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

/**
 * The reader's metered paywall state for an article: how many free articles are left and when
 * the count starts again.
 */
data class MeteredPaywallEntity(
    val freeArticlesLeft: Int,
    val maxNumberFreeArticles: Int,
    val nextRotation: String,
    val hasAccess: Boolean,
    val periodUnit: String,
    val periodValue: Int,
    val issueName: String,
    var actionCtaText: String?,
    var sourceScreen: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(freeArticlesLeft)
            writeInt(maxNumberFreeArticles)
            writeString(nextRotation)
            // hasAccess is written as 1 or 0, and any non-zero value reads back as true.
            writeInt(if (hasAccess) 1 else 0)
            writeString(periodUnit)
            writeInt(periodValue)
            writeString(issueName)
            // The two mutable texts may be null, so they are read without !!, unlike the three
            // other strings.
            writeString(actionCtaText)
            writeString(sourceScreen)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MeteredPaywallEntity> {
        /**
         * Values are read by position into the constructor, so the read order must follow
         * writeToParcel exactly. A field added on one side alone shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): MeteredPaywallEntity = MeteredPaywallEntity(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MeteredPaywallEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeteredPaywallEntity> = Creator()
    }
}
