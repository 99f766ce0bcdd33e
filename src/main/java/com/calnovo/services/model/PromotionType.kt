/*
 * Four stateless offer objects sit in a sealed class, so a when over PromotionType can cover every
 * case without an else branch.
 */
package com.calnovo.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The offer a subscription is bought under; handed between screens as a parcelable extra.
 */
sealed class PromotionType : Parcelable {
    @Parcelize
    object FreeTrialOffer : PromotionType()
    @Parcelize
    object SinglePaymentIntroductoryOffer : PromotionType()
    @Parcelize
    object RecurrentPaymentIntroductoryOffer : PromotionType()
    @Parcelize
    object Google : PromotionType()
}
