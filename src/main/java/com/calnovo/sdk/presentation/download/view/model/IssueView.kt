package com.calnovo.sdk.presentation.download.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a Issue for download process.
 *
 * @param issueId unique identifier of the issue.
 * @param issueLegacyId legacy unique identifier of the issue.
 * @param publicationId unique identifier of the publication.
 * @param name name of the issue to be used to identify the same.
 * @param publicationName name of the publication.
 * @param coverImage String value of absolute url to the cover image.
 */
data class IssueView(
        val issueId: Int,
        val issueLegacyId: Int,
        val publicationId: Int,
        val name: String,
        val publicationName: String,
        val coverImage: String): Parcelable{

    /**
     * Fields are written in constructor order and createFromParcel reads them back in exactly this
     * order, so adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with (parcel) {
            writeInt(issueId)
            writeInt(issueLegacyId)
            writeInt(publicationId)
            writeString(name)
            writeString(publicationName)
            writeString(coverImage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IssueView> = object: Parcelable.Creator<IssueView> {

            // The string reads use !!, so a parcel written with a null string makes this throw
            // instead of building an IssueView.
            override fun createFromParcel(parcel: Parcel): IssueView {
                return with (parcel) {
                    IssueView(
                            issueId = readInt(),
                            issueLegacyId = readInt(),
                            publicationId = readInt(),
                            name = readString()!!,
                            publicationName = readString()!!,
                            coverImage = readString()!!
                    )
                }
            }

            // Returns nullable slots, as the Parcelable.Creator contract expects for arrays filled
            // later.
            override fun newArray(size: Int): Array<IssueView?> {
                return arrayOfNulls(size)
            }
        }
    }

}
