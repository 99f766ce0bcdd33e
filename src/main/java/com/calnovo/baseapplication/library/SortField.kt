/*
 * Defines the three Library sort choices as singleton objects, each carrying an int value and a
 * string name, and makes them Parcelable. Each object writes only a marker int, and its creator
 * turns a nonzero marker back into the same singleton, so no field data crosses the parcel. The
 * values are 0 for publish date, 1 for added date and 2 for title.
 */
package com.calnovo.baseapplication.library

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a field to select when sorting the Library issues
 */
@Suppress("ParcelCreator")
sealed class SortField(val value: Int, val name: String) : Parcelable {

    object PublishDateSort : SortField(PUBLISH_DATE_VALUE, PUBLISH_DATE_NAME) {

        @Suppress("ParcelClassLoader", "ParcelCreator")
        override fun describeContents(): Int = 0

        /**
         * Writes 1, so the reading side sees a nonzero int and gets PublishDateSort back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(VALUE_TRUE)
        }

        class PublishDateSortCreator : Parcelable.Creator<PublishDateSort> {
            override fun createFromParcel(parcel: Parcel): PublishDateSort? {
                // Any nonzero int maps to the singleton; a zero yields null rather than a new
                // instance.
                return if (parcel.readInt() != 0) PublishDateSort else null
            }

            override fun newArray(size: Int): Array<PublishDateSort?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PublishDateSort> = PublishDateSortCreator()
    }

    /**
     * Parcels the same way as PublishDateSort: a marker 1 goes out and the singleton comes back.
     */
    object AddedDateSort : SortField(ADDED_DATE_VALUE, ADDED_DATE_NAME) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(VALUE_TRUE)
        }

        class AddedDateSortCreator : Parcelable.Creator<AddedDateSort> {
            override fun createFromParcel(parcel: Parcel): AddedDateSort? {
                return if (parcel.readInt() != 0) AddedDateSort else null
            }

            override fun newArray(size: Int): Array<AddedDateSort?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddedDateSort> = AddedDateSortCreator()
    }

    /**
     * Same marker-only parceling as the other two objects.
     */
    object TitleSort : SortField(TITLE_VALUE, TITLE_NAME) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(VALUE_TRUE)
        }

        class TitleSortCreator : Parcelable.Creator<TitleSort> {
            override fun createFromParcel(parcel: Parcel): TitleSort? {
                return if (parcel.readInt() != 0) TitleSort else null
            }

            override fun newArray(size: Int): Array<TitleSort?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleSort> = TitleSortCreator()
    }

    companion object {
        private const val TITLE_VALUE = 2
        private const val PUBLISH_DATE_VALUE = 0
        private const val TITLE_NAME = "title"
        private const val ADDED_DATE_VALUE = 1
        private const val PUBLISH_DATE_NAME = "publish_date"
        private const val ADDED_DATE_NAME = "added_date"
        /**
         * The marker every object writes; any nonzero value read back restores the singleton.
         */
        private const val VALUE_TRUE = 1
    }
}
