/*
 * Writes a preview's ids and texts to a parcel, then the optional paywall state behind a presence
 * flag, and rebuilds the preview by reading the same sequence.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

/**
 * The excerpt of an article the reader may not open in full, shown with its paywall.
 */
data class PreviewArticleInformation(
    val id: Int,
    val title: String,
    val image: String,
    val excerpt: String,
    val issueId: Int,
    val issueName: String,
    var listId: String = "",
    val publicationId: Int,
    val publicationName: String,
    val meteredPaywallEntity: MeteredPaywallEntity?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            writeString(image)
            writeString(excerpt)
            writeInt(issueId)
            writeString(issueName)
            // listId is always written, even when it still holds its empty default, and it is read
            // back with !!.
            writeString(listId)
            writeInt(publicationId)
            writeString(publicationName)
            // The 1 or 0 flag comes first, so the reader knows whether paywall fields follow. The
            // entity then writes its own fields straight into this same parcel.
            if (meteredPaywallEntity != null) {
                writeInt(1)
                meteredPaywallEntity.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PreviewArticleInformation> {
        /**
         * The constructor takes its arguments by position, so listId must still be passed here
         * between issueName and publicationId, even though it has a default, to keep the read
         * order.
         */
        override fun createFromParcel(parcel: Parcel): PreviewArticleInformation = PreviewArticleInformation(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) MeteredPaywallEntity.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<PreviewArticleInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewArticleInformation> = Creator()
    }
}
