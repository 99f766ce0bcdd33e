/*
 * Wraps an optional list of IssueItem recommendations as an IssueCollection and parcels it as a
 * presence flag, a count and each item in list order. RecommendationListCreator reads the same
 * sequence back through IssueItem.CREATOR, so the layout written here and the order read there
 * must stay in step.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.issue.model.IssueItem

class RecommendationCollection(
    var recommendations: List<IssueItem>? = null
) : IssueCollection(), Parcelable {

    /**
     * This is taken once at construction: null recommendations give an empty list, and reassigning
     * recommendations later does not refresh items.
     */
    override var items: List<CalnovoBaseRecyclerItem> = (recommendations ?: emptyList<IssueItem>()) as List<CalnovoBaseRecyclerItem>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (recommendations != null) {
            dest.writeInt(1)
            val size = recommendations!!.size
            dest.writeInt(size)

            var i = size
            // i runs from size down to 1, so size - i goes from index 0 up to size - 1; for size 2
            // the indices are 0 and 1.
            while (i != 0) {
                recommendations!![size - i].writeToParcel(dest, 0)
                --i
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationCollection> = RecommendationListCreator()
    }

    class RecommendationListCreator : Parcelable.Creator<RecommendationCollection> {
        override fun createFromParcel(source: Parcel): RecommendationCollection? {
            var recommendations: ArrayList<IssueItem>? = null
            // A zero flag means null was written and leaves recommendations null; a nonzero flag
            // with a count of 0 gives an empty list.
            if (source.readInt() != 0) {
                var i: Int = source.readInt()
                recommendations = ArrayList(i)
                while (i != 0) {
                    // Each call consumes exactly the bytes that one IssueItem.writeToParcel call
                    // wrote above.
                    recommendations!!.add(IssueItem.CREATOR.createFromParcel(source))
                    --i
                }
            }
            return RecommendationCollection(recommendations)
        }

        override fun newArray(size: Int): Array<RecommendationCollection?> {
            return arrayOfNulls(size)
        }
    }
}
