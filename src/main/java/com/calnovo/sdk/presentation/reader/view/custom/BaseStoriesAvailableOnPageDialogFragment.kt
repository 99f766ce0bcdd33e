/*
 * Base dialog that lists the stories available on a page in a RecyclerView. A subclass builds the
 * arguments with createBaseBundle and supplies the layout and the adapter. onCreate then reads the
 * story list from the arguments, and onCreateView inflates the layout and attaches the adapter to
 * the view with id recycler_view. The dialog dismisses itself whenever it is paused.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter

abstract class BaseStoriesAvailableOnPageDialogFragment : ImmersiveDialogFragment() {

    /**
     * Filled in onCreate, so reading it before that throws.
     */
    protected lateinit var mDataset: ArrayList<StoriesAvailableOnPageViewItem>
    protected var recyclerView: RecyclerView? = null
    /**
     * Layout resource id inflated in onCreateView. That layout must contain a view with id
     * recycler_view.
     */
    protected abstract val layout: Int

    /**
     * Must be assigned before onCreateView runs, because it is attached to the RecyclerView only
     * at that point.
     */
    open var adapter: BaseStoriesAvailableOnPageAdapter? = null
    var onClickStoryItemListener: OnClickStoryItemListener? = null

    fun initializeOnClickStoryItemListener(item: OnClickStoryItemListener?) {
        onClickStoryItemListener = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments that contain ARG_STORIES, as createBaseBundle produces. Without them,
        // the double-bang throws a NullPointerException.
        mDataset = arguments!!.getParcelableArrayList(ARG_STORIES)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layout, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.adapter = adapter
        return view
    }

    override fun onPause() {
        super.onPause()
        // Closing the dialog on pause means it is never shown again when the screen resumes.
        dismiss()
    }

    companion object {

        protected const val ARG_LAYOUT: String = "arg_layout"
        protected const val ARG_STORIES: String = "arg_stories"
        val TAG: String = BaseStoriesAvailableOnPageDialogFragment::class.java.simpleName

        /**
         * Copies the list into an ArrayList, because a Bundle stores parcelable lists only as an
         * ArrayList. Later changes to the caller's list do not affect the bundle.
         */
        @JvmStatic
        protected fun createBaseBundle(stories: List<StoriesAvailableOnPageViewItem>, layout: Int): Bundle {
            val args = Bundle()
            args.putInt(ARG_LAYOUT, layout)
            args.putParcelableArrayList(ARG_STORIES, ArrayList(stories))
            return args
        }
    }
}
