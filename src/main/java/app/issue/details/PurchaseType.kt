/*
 * Three singleton purchase kinds, each parcelled through @Parcelize.
 */
package app.issue.details

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PurchaseType(id: Int) : Parcelable {
    @Parcelize
    object IssueType : PurchaseType(1)

    @Parcelize
    object SubscriptionType : PurchaseType(2)

    @Parcelize
    object BundleType : PurchaseType(3)
}
