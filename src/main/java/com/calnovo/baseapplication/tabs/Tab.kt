/*
 * Sealed Parcelable base for tabs, each giving a display name and page id.
 */
package com.calnovo.baseapplication.tabs

import android.os.Parcelable

sealed class Tab : Parcelable {
    abstract val tabName: String
    abstract val pageId: Long
}
