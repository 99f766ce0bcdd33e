/*
 * Carries one purchasable product across Android Parcel boundaries, with a required purchase type
 * and product id plus optional ids, publication data, a price and issue, subscription or bundle
 * details. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so both sides must change together. Each nullable non-string
 * field is preceded by an int flag, 1 for present and 0 for absent. Nested detail objects are
 * written by their own writeToParcel and restored by their matching CREATOR.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

data class ProductPurchaseDdo(
    val type: PurchaseType,
    val productId: Int,
    val issueId: Int?,
    val issueLegacyId: Int?,
    val publicationId: Int?,
    val publicationName: String?,
    val price: PriceDdo?,
    val issuePurchaseView: IssuePurchaseDdo?,
    val subscriptionPurchaseDdo: SubscriptionPurchaseDdo?,
    val bundlePurchaseView: BundlePurchaseDdo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is a non-null Parcelable written with the caller's flags; the reader unwraps it
        // with !!, so a null read at this position would throw.
        parcel.writeParcelable(type, flags)
        parcel.writeInt(productId)
        // This is the presence-flag pattern: for issueId 42 the parcel gets 1 and then 42; for
        // null it gets only 0, and the reader then skips reading a value.
        if (issueId != null) {
            parcel.writeInt(1)
            parcel.writeInt(issueId)
        } else {
            parcel.writeInt(0)
        }
        if (issueLegacyId != null) {
            parcel.writeInt(1)
            parcel.writeInt(issueLegacyId)
        } else {
            parcel.writeInt(0)
        }
        if (publicationId != null) {
            parcel.writeInt(1)
            parcel.writeInt(publicationId)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(publicationName)
        if (price != null) {
            parcel.writeInt(1)
            // Nested objects are written inline rather than through writeParcelable, so no class
            // name is stored; the reader must call PriceDdo.CREATOR directly at this same
            // position.
            price.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (issuePurchaseView != null) {
            parcel.writeInt(1)
            issuePurchaseView.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (subscriptionPurchaseDdo != null) {
            parcel.writeInt(1)
            subscriptionPurchaseDdo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (bundlePurchaseView != null) {
            parcel.writeInt(1)
            bundlePurchaseView.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPurchaseDdo> {
        override fun createFromParcel(parcel: Parcel): ProductPurchaseDdo {
            // Arguments are evaluated left to right, matching the write order, and each
            // conditional reads its flag before the optional value.
            return ProductPurchaseDdo(
                parcel.readParcelable(ProductPurchaseDdo::class.java.classLoader)!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) PriceDdo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) IssuePurchaseDdo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SubscriptionPurchaseDdo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BundlePurchaseDdo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductPurchaseDdo?> {
            return arrayOfNulls(size)
        }
    }
}
