/*
 * Models the download state of an item as a closed set of eight singleton objects, each tagged
 * with a numeric code from 0 to 7 that toString maps to a display label. Every object is
 * Parcelable on its own: writeToParcel stores only the int 1, and its nested creator returns that
 * same singleton when it reads a nonzero int and null otherwise. Because all eight objects write
 * identical data, the parcel does not record which state it holds, so the reader must already know
 * the concrete type and use that object's CREATOR. Unparceling yields the existing instance, so
 * identity comparisons and when branches still match afterwards.
 */
package com.calnovo.baseapplication.library

import android.os.Parcel
import android.os.Parcelable

/**
 * valueForParcelable is fixed for each object and is not written by any writeToParcel here; in
 * this file it drives only toString.
 */
sealed class DownloadStatus(val valueForParcelable: Int) : Parcelable {

    /**
     * Code 0. The same write-and-read pattern repeats unchanged in the seven objects below.
     */
    object NotDownloaded : DownloadStatus(0) {
        override fun describeContents() = 0

        // Objects carry no state; only a presence flag is written
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotDownloaded> = NotDownloadedCreator()

        class NotDownloadedCreator : Parcelable.Creator<NotDownloaded> {
            // Reading consumes exactly one int. A 0 there yields null rather than an exception, so
            // callers get a nullable result.
            override fun createFromParcel(inParcel: Parcel): NotDownloaded? {
                return if (inParcel.readInt() != 0) NotDownloaded else null
            }

            // newArray only allocates the array, and its slots stay null until the caller fills
            // them.
            override fun newArray(size: Int): Array<NotDownloaded?> {
                return arrayOfNulls(size)
            }
        }
    }

    object InProgress : DownloadStatus(1) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InProgress> = InProgressCreator()

        class InProgressCreator : Parcelable.Creator<InProgress> {
            override fun createFromParcel(inParcel: Parcel): InProgress? {
                return if (inParcel.readInt() != 0) InProgress else null
            }

            override fun newArray(size: Int): Array<InProgress?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Downloaded : DownloadStatus(2) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Downloaded> = DownloadedCreator()

        class DownloadedCreator : Parcelable.Creator<Downloaded> {
            override fun createFromParcel(inParcel: Parcel): Downloaded? {
                return if (inParcel.readInt() != 0) Downloaded else null
            }

            override fun newArray(size: Int): Array<Downloaded?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Requested : DownloadStatus(3) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Requested> = RequestedCreator()

        class RequestedCreator : Parcelable.Creator<Requested> {
            override fun createFromParcel(inParcel: Parcel): Requested? {
                return if (inParcel.readInt() != 0) Requested else null
            }

            override fun newArray(size: Int): Array<Requested?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MetadataError : DownloadStatus(4) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MetadataError> = MetadataErrorCreator()

        class MetadataErrorCreator : Parcelable.Creator<MetadataError> {
            override fun createFromParcel(inParcel: Parcel): MetadataError? {
                return if (inParcel.readInt() != 0) MetadataError else null
            }

            override fun newArray(size: Int): Array<MetadataError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 5. toString gives this object the same label as the fallback branch.
     */
    object Idle : DownloadStatus(5) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = IdleCreator()

        class IdleCreator : Parcelable.Creator<Idle> {
            override fun createFromParcel(inParcel: Parcel): Idle? {
                return if (inParcel.readInt() != 0) Idle else null
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    object JustDownloaded : DownloadStatus(6) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JustDownloaded> = JustDownloadedCreator()

        class JustDownloadedCreator : Parcelable.Creator<JustDownloaded> {
            override fun createFromParcel(inParcel: Parcel): JustDownloaded? {
                return if (inParcel.readInt() != 0) JustDownloaded else null
            }

            override fun newArray(size: Int): Array<JustDownloaded?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 7, the highest code in use.
     */
    object MobileDataError : DownloadStatus(7) {
        override fun describeContents() = 0
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            outParcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MobileDataError> = MobileDataErrorCreator()

        class MobileDataErrorCreator : Parcelable.Creator<MobileDataError> {
            override fun createFromParcel(inParcel: Parcel): MobileDataError? {
                return if (inParcel.readInt() != 0) MobileDataError else null
            }

            override fun newArray(size: Int): Array<MobileDataError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Picks the label from the numeric code rather than from the object's type. Example:
     * JustDownloaded carries 6 and prints JUST_DOWNLOADED.
     */
    override fun toString(): String {
        return when (valueForParcelable) {
            0 -> "NOT DOWNLOADED"
            1 -> "IN PROGRESS"
            2 -> "DOWNLOADED"
            3 -> "REQUESTED"
            4 -> "METADATA ERROR"
            // Idle (5) and any code outside 0 to 7 both produce DOWNLOAD ERROR. For the eight
            // objects declared here, the else branch below is not reached.
            5 -> "DOWNLOAD ERROR"
            6 -> "JUST_DOWNLOADED"
            7 -> "MOBILE DATA ERROR"
            else -> "DOWNLOAD ERROR"
        }
    }
}
