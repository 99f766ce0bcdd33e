/*
 * Two singleton selection states, SelectedOption and NoneOption, that can travel through Android
 * Parcels. Each object writes a single int marker, and its own CREATOR reads that int back. Any
 * non-zero value returns the same singleton, so identity checks still hold after unparceling.
 * valueForParcelable (1 or 0) is not what gets written, because both objects write 1.
 */
package com.calnovo.baseapplication.library

import android.os.Parcel
import android.os.Parcelable

sealed class SelectableOption(val valueForParcelable: Int) : Parcelable {

    object SelectedOption : SelectableOption(1) {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedOption> = SelectedOptionCreator()

        class SelectedOptionCreator : Parcelable.Creator<SelectedOption> {
            override fun newArray(size: Int): Array<SelectedOption?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SelectedOption? {
                // A zero marker gives null instead of the object, and any other int gives the
                // shared instance.
                return if (parcel.readInt() == 0) null else SelectedOption
            }
        }

        override fun describeContents(): Int = 0

        // Non-zero marker that the creator reads back as this instance
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object NoneOption : SelectableOption(0) {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<NoneOption> = NoneOptionCreator()

        class NoneOptionCreator : Parcelable.Creator<NoneOption> {
            override fun newArray(size: Int): Array<NoneOption?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): NoneOption? {
                // This mirrors SelectedOptionCreator: zero gives null, anything else gives the
                // NoneOption singleton.
                return if (parcel.readInt() == 0) null else NoneOption
            }
        }

        override fun describeContents(): Int = 0

        // Non-zero marker that the creator reads back as this instance
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

}
