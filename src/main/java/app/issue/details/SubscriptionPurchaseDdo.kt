/*
 * Bundles a required SubscriptionDdo with an optional issue count, latest issue details, frequency
 * and campaign code for parcelling. The subscription is written first by its own writeToParcel and
 * read first by SubscriptionDdo.CREATOR. The two nullable ints follow with presence flags, and the
 * four strings follow as plain writeString values.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains information about purchase & subscription
 */
data class SubscriptionPurchaseDdo(
    val subscription: SubscriptionDdo,
    val numberOfIssues: Int?,
    val latestIssueId: Int?,
    val latestIssueCover: String?,
    val latestIssueName: String?,
    val frequency: String?,
    val campaignCode: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested subscription is written inline without a flag because it is non-null; its
        // whole block must be consumed before numberOfIssues is read.
        subscription.writeToParcel(parcel, 0)
        if (numberOfIssues != null) {
            parcel.writeInt(1)
            parcel.writeInt(numberOfIssues)
        } else {
            parcel.writeInt(0)
        }
        if (latestIssueId != null) {
            parcel.writeInt(1)
            parcel.writeInt(latestIssueId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(latestIssueCover)
        parcel.writeString(latestIssueName)
        parcel.writeString(frequency)
        parcel.writeString(campaignCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPurchaseDdo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseDdo {
            // Reads mirror the write order exactly; a null numberOfIssues reads as flag 0 and
            // yields null without consuming the next int.
            return SubscriptionPurchaseDdo(
                SubscriptionDdo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionPurchaseDdo?> {
            return arrayOfNulls(size)
        }
    }
}
