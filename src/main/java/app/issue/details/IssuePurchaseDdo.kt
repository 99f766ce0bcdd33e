/*
 * Parcelable holder for an issue's cover image and name, written and read as two strings in the
 * same order.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

/**
 * writeString and readString carry null through, so a null field survives the round trip; the
 * empty-string defaults apply only to construction without arguments.
 */
data class IssuePurchaseDdo (
        val coverImage: String? = "",
        val issueName: String? = ""
): Parcelable{
    constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(coverImage)
            writeString(issueName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssuePurchaseDdo> {
        override fun createFromParcel(parcel: Parcel): IssuePurchaseDdo {
            return IssuePurchaseDdo(parcel)
        }

        override fun newArray(size: Int): Array<IssuePurchaseDdo?> {
            return arrayOfNulls(size)
        }
    }
}
