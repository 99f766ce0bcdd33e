/*
 * Moves the three string lists through a parcel: style sheets first, then fonts, then images.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

/**
 * The style sheets, fonts and images an article is laid out with.
 */
data class Template(
    val cssList: List<String>,
    val fontList: List<String>,
    val imagesList: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written with its length first, so the matching createStringArrayList reads
        // back exactly that many strings. The three calls must stay in the same order on both
        // sides.
        parcel.writeStringList(cssList)
        parcel.writeStringList(fontList)
        parcel.writeStringList(imagesList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template = Template(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = Creator()
    }
}
