/*
 * Parcelable outcome of a subscription check: four singleton states plus AccessState, which
 * carries a PurchaseAction.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ValidationState : Parcelable {

    @Parcelize
    object NotSubscribedState : ValidationState()

    @Parcelize
    object SubscribedState : ValidationState()

    @Parcelize
    object UnavailableState : ValidationState()

    @Parcelize
    object LimitedState : ValidationState()

    /**
     * The only state carrying data; as a data class it compares by its typeBundle value.
     */
    @Parcelize
    data class AccessState(val typeBundle: PurchaseAction) : ValidationState()
}
