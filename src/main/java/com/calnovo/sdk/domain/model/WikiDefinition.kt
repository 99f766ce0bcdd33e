/*
 * Holds a titled definition with optional text, url, disambiguation flag and source, and converts
 * it to and from an Android Parcel. A Parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.calnovo.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractorImpl

data class WikiDefinition(
    val title: String,
    val definition: String? = null,
    val url: String? = null,
    val isDisambiguation: Boolean = false,
    val source: WikiInteractorImpl.SourceType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(definition)
        parcel.writeString(url)
        // The boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDisambiguation) 1 else 0)
        // A 1 or 0 marker comes before the enum name, so a null source round-trips and the reader
        // knows whether a name follows.
        if (source != null) {
            parcel.writeInt(1)
            parcel.writeString(source.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WikiDefinition> {
        override fun createFromParcel(parcel: Parcel): WikiDefinition =
            WikiDefinition(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) WikiInteractorImpl.SourceType.valueOf(parcel.readString()!!) else null
            )

        override fun newArray(size: Int): Array<WikiDefinition?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WikiDefinition> = Creator()
    }
}
