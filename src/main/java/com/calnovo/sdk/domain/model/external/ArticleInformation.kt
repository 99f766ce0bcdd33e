/*
 * Describes an article with its issue, its publication and an optional metered paywall entity, and
 * converts it to and from a Parcel by hand. writeToParcel writes fields in declaration order and
 * Creator.createFromParcel reads them back in that order, so any added or reordered field must
 * change both together.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class ArticleInformation(
    val id: Int,
    val title: String,
    val image: String,
    val isFeaturedArticle: Boolean,
    val content: String,
    val template: Template,
    val issueId: Int,
    val issueName: String,
    val issueCover: String,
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
            writeInt(if (isFeaturedArticle) 1 else 0)
            writeString(content)
            // Template writes itself inline here, and the Creator reads it back with
            // Template.CREATOR at the matching position.
            template.writeToParcel(parcel, 0)
            writeInt(issueId)
            writeString(issueName)
            writeString(issueCover)
            writeString(listId)
            writeInt(publicationId)
            writeString(publicationName)
            // Writes a presence marker, then the entity's own fields only when it is present.
            if (meteredPaywallEntity != null) {
                writeInt(1)
                meteredPaywallEntity.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ArticleInformation> {
        /**
         * Arguments follow the exact write order, and !! on the strings means a null read there
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): ArticleInformation = ArticleInformation(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            Template.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) MeteredPaywallEntity.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<ArticleInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleInformation> = Creator()
    }
}
