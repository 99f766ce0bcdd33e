/*
 * Lists the two filter kinds and parcels each one by its enum name. The creator turns that name
 * back into the constant with valueOf.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

enum class FilterType : Parcelable {
    Language,
    Category;

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            return FilterType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Renaming a constant breaks the reading of parcels written under the old name.
        parcel.writeString(name)
    }
}
