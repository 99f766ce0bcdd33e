/*
 * Holds a category's id, name and image, and lets it pass between Android components as a Parcel.
 */
package com.calnovo.database_app.model.ddo

import android.os.Parcel
import android.os.Parcelable

data class CategoryDdo(val id: Int, val name: String, val image: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryDdo> {
            // Reads the fields in the same order that writeToParcel writes them; if the parcel
            // holds a null string, the !! throws.
            override fun createFromParcel(inParcel: Parcel) = CategoryDdo(
                    inParcel.readInt(), inParcel.readString()!!, inParcel.readString()!!)

            override fun newArray(size: Int): Array<CategoryDdo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
    }
}
