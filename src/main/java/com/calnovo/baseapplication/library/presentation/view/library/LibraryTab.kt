/*
 * Parcelable wrapper around a LibraryTabId. It is written as the enum name and rebuilt with
 * valueOf, and Android finds the static CREATOR field to unparcel it.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.os.Parcel
import android.os.Parcelable

data class LibraryTab(val id: LibraryTabId) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
    }

    class LibraryTabCreator : Parcelable.Creator<LibraryTab> {
        override fun createFromParcel(source: Parcel): LibraryTab
                = LibraryTab(id = LibraryTabId.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<LibraryTab?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = LibraryTabCreator()
    }
}
