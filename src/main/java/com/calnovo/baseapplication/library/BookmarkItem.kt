/*
 * Describes one bookmark in the library, pointing at an issue and optionally at a story or a PDF
 * page, and flattens it into an Android Parcel so it can pass between components. writeToParcel
 * and BookmarkItemCreator.createFromParcel work as a pair: every field is written and read back in
 * one fixed order. A nullable issueItem, storyId or pdfIndex is written as an int flag, followed
 * by its value only when present. Any field added, removed or reordered must change both methods
 * together, or every later read lands on the wrong bytes.
 */
package com.calnovo.baseapplication.library

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BookmarkItem(
    override val id: Int,
    private val issueItem: IssueItem?,
    override val publicationId: Int,
    override val issueId: Int,
    val storyId: Int?,
    val pdfIndex: Int?,
    override val publicationName: String,
    override val name: String,
    val storyTitle: String?,
    val storyThumbnail: String?,
    val pdfThumbNail: String?,
    override val coverImage: String,
    val folioNumber: String?,
    val createdAt: Date,
    override val publishDate: Date,
    var isPdf: Boolean,
    val listId: Int,
    val ownerId: Long,
    val fingerprint: String,
    override var isSelected: Boolean = false
) : Parcelable, LibraryItem {

    /**
     * This value and the next are computed once at construction and are false when issueItem is
     * null. Because they are declared in the class body and not in the constructor, the data class
     * equals, hashCode and copy leave them out. They are never written to the parcel and are
     * rebuilt from the unparceled issueItem.
     */
    val isCheckout: Boolean = issueItem?.isCheckout ?: false
    val isFromAnExpiredCheckout: Boolean = issueItem?.isAnExpiredCheckout ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkItem> = BookmarkItemCreator()
    }

    class BookmarkItemCreator : Parcelable.Creator<BookmarkItem> {

        override fun createFromParcel(inParcel: Parcel): BookmarkItem {
            // Nullable values are preceded by a presence flag (1 = present, 0 = null)
            return BookmarkItem(
                id = inParcel.readInt(),
                issueItem = if (inParcel.readInt() != 0) IssueItem.CREATOR.createFromParcel(inParcel) else null,
                publicationId = inParcel.readInt(),
                issueId = inParcel.readInt(),
                storyId = if (inParcel.readInt() != 0) inParcel.readInt() else null,
                pdfIndex = if (inParcel.readInt() != 0) inParcel.readInt() else null,
                publicationName = inParcel.readString(),
                name = inParcel.readString(),
                storyTitle = inParcel.readString(),
                storyThumbnail = inParcel.readString(),
                pdfThumbNail = inParcel.readString(),
                coverImage = inParcel.readString(),
                folioNumber = inParcel.readString(),
                createdAt = inParcel.readSerializable() as Date,
                publishDate = inParcel.readSerializable() as Date,
                isPdf = inParcel.readInt() != 0,
                listId = inParcel.readInt(),
                ownerId = inParcel.readLong(),
                fingerprint = inParcel.readString(),
                isSelected = inParcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookmarkItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeInt(id)

        // A present issueItem writes 1 and then its own fields through its writeToParcel. A null
        // one writes only 0, which createFromParcel turns back into null without reading any
        // IssueItem data.
        issueItem?.let {
            outParcel.writeInt(1)
            it.writeToParcel(outParcel, 0)
        } ?: run {
            outParcel.writeInt(0)
        }

        outParcel.writeInt(publicationId)
        outParcel.writeInt(issueId)

        // Example: storyId = 42 becomes the two ints 1, 42, while null becomes the single int 0.
        storyId?.let {
            outParcel.writeInt(1)
            outParcel.writeInt(it)
        } ?: run {
            outParcel.writeInt(0)
        }

        pdfIndex?.let {
            outParcel.writeInt(1)
            outParcel.writeInt(it)
        } ?: run {
            outParcel.writeInt(0)
        }

        // Strings, including the nullable ones, go through writeString, which records null by
        // itself, so no separate flag is written for them.
        outParcel.writeString(publicationName)
        outParcel.writeString(name)
        outParcel.writeString(storyTitle)
        outParcel.writeString(storyThumbnail)
        outParcel.writeString(pdfThumbNail)
        outParcel.writeString(coverImage)
        outParcel.writeString(folioNumber)
        outParcel.writeSerializable(createdAt)
        outParcel.writeSerializable(publishDate)
        // Booleans travel as 1 or 0, and on reading any nonzero int becomes true.
        outParcel.writeInt(if (isPdf) 1 else 0)
        outParcel.writeInt(listId)
        outParcel.writeLong(ownerId)
        outParcel.writeString(fingerprint)
        outParcel.writeInt(if (isSelected) 1 else 0)
    }
}
