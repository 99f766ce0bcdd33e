/*
 * Holds a cover image reference and an issue name and parcels them as two strings, which
 * writeToParcel writes and IssuePurchaseViewCreator reads back in the same order.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class IssuePurchaseView(
    var coverImage: String? = "",
    var issueName: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        type: Int
    ) {
        parcel.writeString(coverImage)
        parcel.writeString(issueName)
    }

    class IssuePurchaseViewCreator : Parcelable.Creator<IssuePurchaseView> {
        override fun createFromParcel(parcel: Parcel): IssuePurchaseView {
            // The empty-string defaults apply only when the object is built in code; a null that
            // was written to the parcel comes back as null here, not as "".
            return IssuePurchaseView(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IssuePurchaseView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssuePurchaseView> = IssuePurchaseViewCreator()
    }
}
