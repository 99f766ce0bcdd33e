/*
 * Parcels a filter entry as an id string followed by a display-name string, and reads them back in
 * that order.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class FilterObject(
    val id: String,
    val displayName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterObject> {
        override fun createFromParcel(parcel: Parcel): FilterObject {
            return FilterObject(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterObject?> {
            return arrayOfNulls(size)
        }
    }
}
