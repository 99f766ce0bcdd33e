/*
 * Parcels a filter choice by writing its type's enum name, then the nested FilterObject's fields
 * inline, with no marker between them.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val type: FilterType,
    var value: FilterObject
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        value.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            return FilterOption(
                FilterType.valueOf(parcel.readString()!!),
                FilterObject.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
