/*
 * Wraps an optional list of StoryEntity values as an IssueCollection and parcels it as a presence
 * flag, a count and then each story in list order. StoryListCreator reads that same sequence back
 * through StoryEntity.CREATOR, so the write and read sides must change together.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem

class ArticleCollection(
    var stories: List<StoryEntity>? = null
) : IssueCollection(), Parcelable {

    /**
     * This is set once at construction: a null stories gives an empty list, and reassigning
     * stories later leaves items unchanged.
     */
    override var items: List<CalnovoBaseRecyclerItem> = (stories ?: emptyList<StoryEntity>()) as List<CalnovoBaseRecyclerItem>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (stories != null) {
            dest.writeInt(1)
            val size = stories!!.size
            dest.writeInt(size)

            var i = size
            // i counts down from size, so size - i visits indices in order; with size 3 that is 0,
            // 1, 2.
            while (i != 0) {
                stories!![size - i].writeToParcel(dest, 0)
                --i
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleCollection> = StoryListCreator()
    }

    class StoryListCreator : Parcelable.Creator<ArticleCollection> {
        override fun createFromParcel(source: Parcel): ArticleCollection? {
            var stories: ArrayList<StoryEntity>? = null
            // A zero flag restores stories as null, while a flag followed by a count of 0 restores
            // an empty list.
            if (source.readInt() != 0) {
                var i: Int = source.readInt()
                stories = ArrayList(i)
                while (i != 0) {
                    stories!!.add(StoryEntity.CREATOR.createFromParcel(source))
                    --i
                }
            }
            return ArticleCollection(stories)
        }

        override fun newArray(size: Int): Array<ArticleCollection?> {
            return arrayOfNulls(size)
        }
    }
}
