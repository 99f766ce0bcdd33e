/*
 * Models a chunk's progress as one of four singleton states, each of which can be written to a
 * parcel. Every state writes a single int 1. Its own CREATOR reads that int back and returns the
 * singleton for any non-zero value and null for zero. The state itself is identified by the class
 * name that writeParcelable records, not by the int, which is why each object has its own CREATOR.
 */
package com.calnovo.sdk.tts.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when expression over a status can be exhaustive across the four
 * objects.
 */
sealed class TTSStatus: Parcelable {
    object Pending : TTSStatus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Pending> =
            object : Parcelable.Creator<Pending> {
                override fun createFromParcel(parcel: Parcel): Pending? {
                    // Consumes the marker int written by writeToParcel and returns the same
                    // singleton instance, so identity checks still work after parcelling.
                    return if (parcel.readInt() == 0) null else Pending
                }

                override fun newArray(size: Int): Array<Pending?> {
                    return arrayOfNulls(size)
                }
            }
    }
    object Generating : TTSStatus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same one-int layout and static CREATOR as Pending.
         */
        @JvmField val CREATOR: Parcelable.Creator<Generating> =
            object : Parcelable.Creator<Generating> {
                override fun createFromParcel(parcel: Parcel): Generating? {
                    return if (parcel.readInt() == 0) null else Generating
                }

                override fun newArray(size: Int): Array<Generating?> {
                    return arrayOfNulls(size)
                }
            }
    }
    /**
     * TTSAudioList.isComplete requires every chunk to be in this state.
     */
    object Completed : TTSStatus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Completed> =
            object : Parcelable.Creator<Completed> {
                override fun createFromParcel(parcel: Parcel): Completed? {
                    return if (parcel.readInt() == 0) null else Completed
                }

                override fun newArray(size: Int): Array<Completed?> {
                    return arrayOfNulls(size)
                }
            }
    }
    /**
     * TTSAudioList.containsErrors reports true as soon as any chunk is in this state.
     */
    object Errored : TTSStatus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Errored> =
            object : Parcelable.Creator<Errored> {
                override fun createFromParcel(parcel: Parcel): Errored? {
                    // As with the other states, reading back returns the shared singleton instead
                    // of a new instance.
                    return if (parcel.readInt() == 0) null else Errored
                }

                override fun newArray(size: Int): Array<Errored?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
