/*
 * Carries a purchasable product's type and IDs, plus an optional price and per-kind purchase
 * details, and flattens it into an Android Parcel and rebuilds it from one. writeToParcel and
 * createFromParcel must handle the fields in the same order. Each nullable Int or nested view is
 * preceded by an int flag, 1 when present and 0 when null, so the reader knows whether a value
 * follows.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable
import app.issue.details.PurchaseType

data class ProductPurchaseView(
    var type: PurchaseType,
    var productId: Int,
    var issueId: Int? = null,
    var issueLegacyId: Int? = null,
    var publicationId: Int? = null,
    var publicationName: String? = "",
    var price: PriceView? = null,
    var issuePurchaseView: IssuePurchaseView? = null,
    var subscriptionPurchaseView: SubscriptionPurchaseView? = null,
    var bundlePurchaseView: BundlePurchaseView? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeInt(productId)

        // Example: issueId = 42 writes 1 then 42, while null writes only 0, and the reader then
        // yields null without consuming a second int.
        issueId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        issueLegacyId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        publicationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Written without a flag because writeString records null itself; a null name comes back
        // as null, not as the empty-string default.
        parcel.writeString(publicationName)

        price?.let {
            parcel.writeInt(1)
            // Nested views are written inline through their own writeToParcel, so the reader must
            // call the matching CREATOR directly at the same position.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        issuePurchaseView?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        subscriptionPurchaseView?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        bundlePurchaseView?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<ProductPurchaseView> {
        override fun createFromParcel(parcel: Parcel): ProductPurchaseView {
            // Arguments are read in constructor order, which mirrors the write order above; the
            // cast fails if the stored PurchaseType comes back null.
            return ProductPurchaseView(
                parcel.readParcelable<PurchaseType>(ProductPurchaseView::class.java.classLoader) as PurchaseType,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) PriceView.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) IssuePurchaseView.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SubscriptionPurchaseView.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BundlePurchaseView.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductPurchaseView?> {
            return arrayOfNulls(size)
        }
    }
}
