/*
 * Carries one gallery image's name and URL, with optional portrait and landscape variants, and
 * round-trips them through a Parcel in declaration order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to map gallery resources
 * */
data class GalleryImage(
    val imageName: String,
    val imageUrl: String,
    val portraitUrl: String?,
    val landscapeUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeString(imageUrl)
        parcel.writeString(portraitUrl)
        parcel.writeString(landscapeUrl)
    }

    class Creator : Parcelable.Creator<GalleryImage> {
        override fun createFromParcel(parcel: Parcel): GalleryImage {
            // The first two strings are asserted non-null, which holds for parcels written by
            // writeToParcel; the orientation URLs may come back null.
            return GalleryImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GalleryImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static field by name when recreating instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = Creator()
    }
}
