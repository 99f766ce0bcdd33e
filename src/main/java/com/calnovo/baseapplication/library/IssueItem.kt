/*
 * Holds one library issue and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and IssueItemCreator reads them back in that
 * same order, so any new field must go in both places at matching positions. The mutable fields
 * size, progress, downloadStatus, isArchived and isSelected track local state, and delete clears
 * only the download part of it.
 */
package com.calnovo.baseapplication.library

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IssueItem(
    override val id: Int,
    override val issueId: Int,
    override val publicationId: Int,
    val issueLegacyId: Int,
    override val name: String,
    override val publicationName: String,
    override val coverImage: String,
    override val publishDate: Date,
    val entitledAt: Date,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    private val isExpired: Boolean,
    val accessType: SelectableOption = SelectableOption.NoneOption,
    var size: Long = 0,
    var progress: Float = 0F,
    val isRightToLeft: Boolean = false,
    var isArchived: Boolean = false,
    var downloadStatus: DownloadStatus = DownloadStatus.NotDownloaded,
    override var isSelected: Boolean = false
) : LibraryItem, Parcelable {
    /**
     * Both flags are computed once at construction; an issue with isExpired true but another
     * accessType is not an expired checkout.
     */
    val isCheckout = accessType == SelectableOption.SelectedOption
    val isAnExpiredCheckout = isCheckout && isExpired

    /**
     * Returns 0, reporting no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueLegacyId)
        parcel.writeString(name)
        parcel.writeString(publicationName)
        parcel.writeString(coverImage)
        // Dates go through Serializable and are cast back to Date on read.
        parcel.writeSerializable(publishDate)
        parcel.writeSerializable(entitledAt)
        // Booleans are stored as 1 or 0 and restored by comparing with 0.
        parcel.writeInt(if (isHasPdf) 1 else 0)
        parcel.writeInt(if (isHasXml) 1 else 0)
        parcel.writeInt(if (isAllowPdf) 1 else 0)
        parcel.writeInt(if (isAllowXml) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        // Nested parcelables are read back with IssueItem's class loader, and a null result throws
        // because of the non-null assertion.
        parcel.writeParcelable(accessType, flags)
        parcel.writeLong(size)
        parcel.writeFloat(progress)
        parcel.writeInt(if (isRightToLeft) 1 else 0)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeParcelable(downloadStatus, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IssueItem> = IssueItemCreator()
    }

    class IssueItemCreator : Parcelable.Creator<IssueItem> {
        override fun createFromParcel(parcel: Parcel) =
            IssueItem(
                id = parcel.readInt(),
                issueId = parcel.readInt(),
                publicationId = parcel.readInt(),
                issueLegacyId = parcel.readInt(),
                name = parcel.readString()!!,
                publicationName = parcel.readString()!!,
                coverImage = parcel.readString()!!,
                publishDate = parcel.readSerializable() as Date,
                entitledAt = parcel.readSerializable() as Date,
                isHasPdf = parcel.readInt() != 0,
                isHasXml = parcel.readInt() != 0,
                isAllowPdf = parcel.readInt() != 0,
                isAllowXml = parcel.readInt() != 0,
                isExpired = parcel.readInt() != 0,
                accessType = parcel.readParcelable<SelectableOption>(IssueItem::class.java.classLoader)!!,
                size = parcel.readLong(),
                progress = parcel.readFloat(),
                isRightToLeft = parcel.readInt() != 0,
                isArchived = parcel.readInt() != 0,
                downloadStatus = parcel.readParcelable<DownloadStatus>(IssueItem::class.java.classLoader)!!,
                isSelected = parcel.readInt() != 0
            )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<IssueItem>(size)
    }

    /**
     * Resets only download state; archive, selection and issue metadata are kept.
     */
    fun delete() {
        downloadStatus = DownloadStatus.NotDownloaded
        progress = 0F
        size = 0
    }
}
