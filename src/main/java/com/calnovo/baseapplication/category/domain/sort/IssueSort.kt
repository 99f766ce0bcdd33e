/*
 * Three parcelable singleton sort modes; a sealed class keeps every when over them exhaustive.
 */
package com.calnovo.baseapplication.category.domain.sort

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class IssueSort : Parcelable {
    @Parcelize
    object RankSort : IssueSort()
    @Parcelize
    object NameSort : IssueSort()
    @Parcelize
    object DefaultSort : IssueSort()
}
