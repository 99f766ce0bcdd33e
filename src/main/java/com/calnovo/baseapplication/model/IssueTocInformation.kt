/*
 * Holds the stories of an issue's table of contents as a recycler item list that can be written to
 * an Android Parcel. items is taken from stories, or from an empty list if stories is null, when
 * the object is built. Writing emits a presence flag and, for a non-null list, the size followed
 * by each story's own fields. TocStoryListCreator reads the same sequence back and rebuilds each
 * story with TocStoryEntity.CREATOR.
 */
package com.calnovo.baseapplication.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.base.domain.model.RecyclerItemList
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem

/**
 * [IssueTocInformation] model object holding a list of [TocStoryEntity]s
 */
class IssueTocInformation constructor(
    var stories: List<TocStoryEntity>? = null
) : RecyclerItemList(), Parcelable {

    /**
     * Not updated if stories is reassigned after construction.
     */
    override var items: List<CalnovoBaseRecyclerItem> = (stories ?: emptyList<TocStoryEntity>()) as List<CalnovoBaseRecyclerItem>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size and each item
        if (stories != null) {
            dest.writeInt(1)
            dest.writeInt(stories!!.size)
            for (issueItem in stories!!) {
                issueItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class TocStoryListCreator : Parcelable.Creator<IssueTocInformation> {
        override fun newArray(size: Int): Array<IssueTocInformation?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): IssueTocInformation {
            return IssueTocInformation(if (source.readInt() == 0) {
                null
            } else {
                // The count sizes the ArrayList and bounds how many stories are read.
                val count = source.readInt()
                val values = ArrayList<TocStoryEntity>(count)
                for (i in 0 until count) {
                    val issueItem = TocStoryEntity.CREATOR.createFromParcel(source)
                    values.add(issueItem)
                }
                values
            })
        }
    }

    companion object {
        @JvmField
        val CREATOR = TocStoryListCreator()
    }
}
