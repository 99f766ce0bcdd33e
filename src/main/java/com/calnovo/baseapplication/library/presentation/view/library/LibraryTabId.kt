/*
 * Library tab identifiers that parcel themselves by constant name. Reading calls valueOf on the
 * stored string, so a null string fails at !! and an unknown name throws.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.os.Parcel
import android.os.Parcelable

enum class LibraryTabId : Parcelable {
    ISSUES,
    BOOKMARKS,
    DOWNLOADED,
    ARCHIVED;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class LibraryTabIdCreator : Parcelable.Creator<LibraryTabId> {
        override fun createFromParcel(source: Parcel): LibraryTabId
                = LibraryTabId.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<LibraryTabId?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = LibraryTabIdCreator()
    }
}
