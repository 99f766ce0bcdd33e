/*
 * Carries one subscription offer between Android components by flattening its fields into a Parcel
 * and rebuilding them in the same order, and it also classifies the offer's promotion.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Booleans are stored as 0/1 ints, and each nullable number is preceded by a presence flag. The
 * nested product and price views are written and read through their own parcel code at matching
 * positions.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.PromotionType

/**
 * Parcelable view model of a subscription offer.
 */
data class SubscriptionView(
    var productId: Int = 0,
    var defaultProduct: Boolean = false,
    var isAllowFreeTrial: Boolean = false,
    var product: ProductView,
    var price: PriceView,
    var isSelected: Boolean = false,
    var freeTrialPeriod: String? = null,
    var subscriptionPeriod: String? = null,
    var subscriptionDuration: Int? = null,
    var introductoryPrice: Double? = null,
    var introductoryOfferPeriod: String? = null,
    var introductoryOfferDuration: Int? = null,
    var isRecurrentPaymentOffer: Boolean = false,
    var discountPrice: Double? = null,
    var priceText: String? = null,
    var discountPriceText: String? = null,
    var hasVat: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is the wire format, so a field added here must be read at the same position
     * in createFromParcel, or every later read will pick up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(productId)
        writeInt((if (defaultProduct) 1 else 0))
        writeInt((if (isAllowFreeTrial) 1 else 0))
        // The nested views are written inline with flags 0, so their bytes sit between
        // isAllowFreeTrial and isSelected.
        product.writeToParcel(dest, 0)
        price.writeToParcel(dest, 0)
        writeInt((if (isSelected) 1 else 0))
        writeString(freeTrialPeriod)
        writeString(subscriptionPeriod)
        // A duration of 12 writes 1 and then 12, while null writes only 0, so the reader takes the
        // value only after a non-zero flag.
        subscriptionDuration
            ?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        introductoryPrice
            ?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        writeString(introductoryOfferPeriod)
        introductoryOfferDuration
            ?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        writeInt((if (isRecurrentPaymentOffer) 1 else 0))
        discountPrice
            ?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        writeString(priceText)
        writeString(discountPriceText)
        writeInt((if (hasVat) 1 else 0))
    }

    fun hasFreeTrialOffer(): Boolean {
        // An empty period counts as no trial, the same as null.
        return !freeTrialPeriod.isNullOrEmpty()
    }

    fun hasRecurrentPaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && isRecurrentPaymentOffer
    }

    fun hasSinglePaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && !isRecurrentPaymentOffer
    }

    /**
     * The order of the checks sets priority, so an offer with both a non-empty trial period and an
     * introductory price reports FreeTrialOffer.
     */
    fun promotionType(): PromotionType? = when {
        hasFreeTrialOffer() -> PromotionType.FreeTrialOffer
        hasSinglePaymentIntroductoryOffer() -> PromotionType.SinglePaymentIntroductoryOffer
        hasRecurrentPaymentIntroductoryOffer() -> PromotionType.RecurrentPaymentIntroductoryOffer
        else -> null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionView> = object : Parcelable.Creator<SubscriptionView> {
            // Arguments are positional in constructor order, and each one mirrors one write in
            // writeToParcel, including the flag-then-value reads for nullable numbers.
            override fun createFromParcel(source: Parcel): SubscriptionView = SubscriptionView(
                source.readInt(),
                0 != source.readInt(),
                0 != source.readInt(),
                ProductView.CREATOR.createFromParcel(source),
                PriceView.CREATOR.createFromParcel(source),
                0 != source.readInt(),
                source.readString(),
                source.readString(),
                if (0 != source.readInt()) source.readInt() else null,
                if (0 != source.readInt()) source.readDouble() else null,
                source.readString(),
                if (0 != source.readInt()) source.readInt() else null,
                0 != source.readInt(),
                if (0 != source.readInt()) source.readDouble() else null,
                source.readString(),
                source.readString(),
                0 != source.readInt()
            )

            override fun newArray(size: Int): Array<SubscriptionView?> = arrayOfNulls(size)
        }
    }
}
