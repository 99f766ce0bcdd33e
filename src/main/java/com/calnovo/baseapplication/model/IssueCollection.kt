/*
 * Wraps a nullable list of issue items as a recycler item list that can travel through an Android
 * Parcel. The constructor sets items from issues, or an empty list when issues is null.
 * writeToParcel and the nested creator share one layout: a presence flag, then a count and each
 * item. Because of this, null and empty lists stay distinct after a round trip.
 */
package com.calnovo.baseapplication.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.base.domain.model.RecyclerItemList
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.issue.model.IssueItem

/**
 * [IssueCollection] model object holding a list of [IssueItem]s
 */
class IssueCollection(
    var issues: List<IssueItem>? = null
) : RecyclerItemList(), Parcelable {

    /**
     * Set only at construction, so reassigning issues later leaves items holding the old list.
     */
    override var items: List<CalnovoBaseRecyclerItem> = (issues ?: emptyList<IssueItem>()) as List<CalnovoBaseRecyclerItem>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size and each item
        if (issues != null) {
            dest.writeInt(1)
            dest.writeInt(issues!!.size)
            for (issueItem in issues!!) {
                issueItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TocIssueListCreator()
    }

    class TocIssueListCreator : Parcelable.Creator<IssueCollection> {
        override fun newArray(size: Int): Array<IssueCollection?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): IssueCollection {
            // A flag of 0 means the writer had a null list; any other value is followed by the
            // count.
            return IssueCollection(if (source.readInt() == 0) {
                null
            } else {
                val count = source.readInt()
                val values = ArrayList<IssueItem>(count)
                for (i in 0 until count) {
                    val issueItem = IssueItem.CREATOR.createFromParcel(source)
                    values.add(issueItem)
                }
                values
            }
            )
        }
    }
}
