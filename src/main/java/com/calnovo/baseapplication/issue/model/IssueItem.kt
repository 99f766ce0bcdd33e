/*
 * Carries one issue's identifiers, display strings, selection flag and recommendation id, and lets
 * Android copy it through a Parcel. writeToParcel writes eight values in a fixed order, and
 * IssueItemCreator, reached through the static CREATOR field, reads them back in that same order.
 * Adding, removing or moving a field therefore means changing both methods together.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.issues.IssueReference

data class IssueItem(
    override var issueId: Int,
    override var publicationId: Int,
    var issueName: String? = null,
    var coverImage: String? = null,
    var publicationName: String? = null,
    var followItemId: String? = null,
    var isSelected: Boolean = false,
    val recommendationId: String? = null
) : IssueReference(issueId, publicationId), Parcelable {

    override fun toString(): String {
        return "Issue(issueId=$issueId, " +
                "publicationId=$publicationId, " +
                "issueName=$issueName, " +
                "coverImage=$coverImage, " +
                "publicationName=$publicationName, " +
                "followItemId=$followItemId, " +
                "isSelected=$isSelected, " +
                "recommendationId=$recommendationId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeString(issueName)
        parcel.writeString(coverImage)
        parcel.writeString(publicationName)
        parcel.writeString(followItemId)
        // The Boolean travels as an Int, 1 for true and 0 for false, and the creator turns any
        // non-zero value back into true.
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeString(recommendationId)
    }

    class IssueItemCreator : Parcelable.Creator<IssueItem> {
        override fun createFromParcel(parcel: Parcel): IssueItem {
            // The arguments are read by position, so their order must match writeToParcel exactly;
            // a string written as null comes back as null.
            return IssueItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IssueItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueItem> = IssueItemCreator()
    }
}
