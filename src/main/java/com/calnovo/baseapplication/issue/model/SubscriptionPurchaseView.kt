/*
 * Lets a subscription, with its latest-issue and campaign details, travel between Android
 * components as a Parcel. writeToParcel writes the nested SubscriptionView, then two flagged ints,
 * then four strings, and createFromParcel must read them back in that same order.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPurchaseView(
    var subscriptionView: SubscriptionView,
    var numberOfIssues: Int? = 1,
    var latestIssueId: Int? = 1,
    var latestIssueCover: String? = "",
    var latestIssueName: String? = "",
    var frequency: String? = "",
    var campaignCode: String? = ""
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested view is written inline with no marker, so reading depends on
        // SubscriptionView.CREATOR consuming exactly these bytes.
        this.subscriptionView.writeToParcel(parcel, 0)
        // Nullable ints are written as a presence flag followed by the value
        if(this.numberOfIssues != null){
            parcel.writeInt(1)
            this.numberOfIssues?.let { parcel.writeInt(it) }
        }else{
            // A null value writes just the 0 flag, while latestIssueId = 7 would write 1 then 7.
            parcel.writeInt(0)
        }
        if(this.latestIssueId != null){
            parcel.writeInt(1)
            this.latestIssueId?.let { parcel.writeInt(it) }
        }else{
            parcel.writeInt(0)
        }
        // Null strings round-trip as null, not as the empty-string defaults.
        parcel.writeString(this.latestIssueCover)
        parcel.writeString(this.latestIssueName)
        parcel.writeString(this.frequency)
        parcel.writeString(this.campaignCode)
    }

    companion object CREATOR: Parcelable.Creator<SubscriptionPurchaseView> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseView {
            return SubscriptionPurchaseView(
                SubscriptionView.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionPurchaseView?> {
            return arrayOfNulls(size)
        }
    }
}
