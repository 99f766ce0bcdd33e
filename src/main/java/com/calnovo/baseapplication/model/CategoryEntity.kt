/*
 * Holds a category's id, name and optional image, made Parcelable by hand. writeToParcel and the
 * creator must keep the same order: int id, then name, then image.
 */
package com.calnovo.baseapplication.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryEntity(
    val id: Int,
    val name: String,
    val image: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryEntity> = CategoryEntityCreator()
    }

    class CategoryEntityCreator : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity = CategoryEntity(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }
}
