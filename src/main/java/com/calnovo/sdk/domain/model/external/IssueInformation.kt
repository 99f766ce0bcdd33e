/*
 * Carries an issue's counts, names, download flags, reading position and owner to the reader
 * screens. It writes them to a parcel and rebuilds them in the same field order. Several
 * constructor parameters are stored under other names, and the three completion and reading flags
 * stay mutable after construction.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import java.util.Date

/**
 * What the reader knows of a stored issue: what it holds, what is downloaded and where reading
 * stopped. Passed to the reader screens as a parcel.
 */
class IssueInformation(
    pubId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    numberPages: Int,
    numberAds: Int,
    pubName: String,
    issuePublishDate: Date?,
    val issueName: String,
    coverImage: String,
    isAllStoriesAvailable: Boolean,
    isAllPagesAvailable: Boolean,
    val isAllowHtml: Boolean,
    isAllowPDF: Boolean,
    lastTimeOpened: Int?,
    isIssueReadMyUser: Boolean,
    var lastReaderMode: ReadMode?,
    val contentPathFile: String?,
    val isRightToLeft: Boolean,
    val userOwnPublication: Int = -1,
    val ownerId: Long? = null
) : Parcelable {

    /**
     * Plain parameters are copied into properties here; numberAds feeds numStories.
     */
    val publicationId: Int = pubId
    val numPdfPages: Int = numberPages
    val numStories: Int = numberAds
    val publicationName: String = pubName
    val publishDate: Date? = issuePublishDate
    val issueCover: String = coverImage
    val isAllowPdf: Boolean = isAllowPDF
    var lastItemRead: Int? = lastTimeOpened

    /**
     * Kotlin would name this setter setHtmlDownloadCompleted, which has the same JVM signature as
     * the function below. The JvmName renames the setter so that both can exist.
     */
    @set:JvmName("updateHtmlDownloadCompleted")
    var isHtmlDownloadCompleted: Boolean = isAllStoriesAvailable

    @set:JvmName("updatePdfDownloadCompleted")
    var isPdfDownloadCompleted: Boolean = isAllPagesAvailable

    @set:JvmName("updateFinishedReading")
    var isFinishedReading: Boolean = isIssueReadMyUser

    fun setHtmlDownloadCompleted(completed: Boolean) {
        isHtmlDownloadCompleted = completed
    }

    fun setPdfDownloadCompleted(completed: Boolean) {
        isPdfDownloadCompleted = completed
    }

    fun setFinishedReading(finished: Boolean) {
        isFinishedReading = finished
    }

    fun isFullDownloaded(): Boolean = isHtmlDownloadCompleted && isPdfDownloadCompleted

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(publicationId)
            writeInt(issueId)
            writeInt(issueLegacyId)
            writeInt(numPdfPages)
            writeInt(numStories)
            writeString(publicationName)
            // A missing date is written as -1, and on reading any negative value becomes null.
            writeLong(publishDate?.time ?: -1L)
            writeString(issueName)
            writeString(issueCover)
            writeInt(if (isHtmlDownloadCompleted) 1 else 0)
            writeInt(if (isPdfDownloadCompleted) 1 else 0)
            writeInt(if (isAllowHtml) 1 else 0)
            writeInt(if (isAllowPdf) 1 else 0)
            // writeValue tags the value with its type, so a null Int can be written and then read
            // back with readValue.
            writeValue(lastItemRead)
            writeInt(if (isFinishedReading) 1 else 0)
            // A missing mode is written as -1. On reading, a non-negative value is matched to the
            // ReadMode with that value, and first throws if no mode matches.
            writeInt(lastReaderMode?.value ?: -1)
            writeString(contentPathFile)
            writeInt(if (isRightToLeft) 1 else 0)
            writeInt(userOwnPublication)
            writeValue(ownerId)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IssueInformation> {
        override fun createFromParcel(parcel: Parcel): IssueInformation = with(parcel) {
            // Values are read in exactly the order writeToParcel writes them and passed by
            // position, so any new field must change both places together. The three names and the
            // cover use !! because they were written from non-null properties; contentPathFile
            // stays nullable.
            IssueInformation(
                readInt(), readInt(), readInt(), readInt(), readInt(), readString()!!,
                readLong().takeIf { it >= 0 }?.let { Date(it) }, readString()!!, readString()!!,
                readInt() != 0, readInt() != 0, readInt() != 0, readInt() != 0,
                readValue(Int::class.java.classLoader) as Int?, readInt() != 0,
                readInt().takeIf { it >= 0 }?.let { mode -> ReadMode.values().first { it.value == mode } },
                readString(), readInt() != 0, readInt(),
                readValue(Long::class.java.classLoader) as Long?
            )
        }

        override fun newArray(size: Int): Array<IssueInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueInformation> = Creator()
    }
}
