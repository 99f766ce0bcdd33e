/*
 * Themed dialog that lists the stories available on the current page, built on
 * BaseStoriesAvailableOnPageDialogFragment. newInstance stores the stories, theme and title in the
 * arguments. setThemePalette must then add three colour resource ids to those same arguments
 * before the view is created. onCreateView colours the title, subtitle, root and list from those
 * ids. The adapter getter builds a new adapter from mDataset and the same ids.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.StoriesAvailableOnPageAdapter

internal class StoriesAvailableOnPageDialogFragment :
    BaseStoriesAvailableOnPageDialogFragment() {

    /**
     * The no-title window feature is requested while the dialog is being created, before any
     * content is set, which Window requires.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assumes the base class inflated a view. The colour lookups below need the palette ids in
        // arguments; a missing id reads as 0, and getColor(0) throws.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!

        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title).apply {
            text = arguments!!.getString(ARGUMENT_DIALOG_TITLE)
            setTextColor(ContextCompat.getColor(rootView.context, arguments!!.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)))
        }

        // The subtitle reuses the title colour resource, so both text lines share one colour.
        val tvSubTitleColor = rootView.findViewById<TextView>(R.id.tv_sub_title).apply {
            setTextColor(ContextCompat.getColor(rootView.context, arguments!!.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)))
        }

        val context = rootView.context
        val backgroundColor = ContextCompat.getColor(context, arguments!!.getInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE))
        rootView.setBackgroundColor(backgroundColor)
        // The list gets the same background as the root so the two blend.
        recyclerView!!.setBackgroundColor(backgroundColor)

        return rootView
    }

    /**
     * Window size is set before super.onResume: the configured dimension for width and
     * wrap-content for height. Writing the attributes back to the window applies them.
     */
    override fun onResume() {
        val dialog = dialog
        val params = dialog?.window?.attributes
        if (params != null) {
            params.width = resources.getDimensionPixelOffset(R.dimen.zsdk_story_at_this_page_dialog_width)
        }

        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (dialog != null) {
            dialog.window?.let { window ->
                window.attributes = params
            }
        }

        super.onResume()
    }

    override val layout = R.layout.zsdk_stories_available_on_page_dialog

    /**
     * Every read builds a new StoriesAvailableOnPageAdapter. It needs mDataset to be non-null and
     * the palette ids to be present in arguments.
     */
    override var adapter: BaseStoriesAvailableOnPageAdapter?
        get() {
            val titleColorResource = arguments!!.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)
            val cardItemBackgroundColorResource = arguments!!.getInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE)
            return StoriesAvailableOnPageAdapter(requireContext(), mDataset!!, titleColorResource, cardItemBackgroundColorResource, onClickStoryItemListener)
        }
        set(value) {
            super.adapter = value
        }

    /**
     * Adds the ids to the existing arguments, keeping the stories and title. If arguments is null
     * it stays null, so call this after newInstance.
     */
    fun setThemePalette(
        titleColorResource: Int,
        cardItemBackgroundColorResource: Int,
        backgroundColorResource: Int
    ) {
        arguments = arguments?.apply {
            putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColorResource)
            putInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE, cardItemBackgroundColorResource)
            putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColorResource)
        }
    }

    companion object {

        const val ARGUMENT_DIALOG_TITLE = "ARGUMENT_DIALOG_TITLE"
        const val ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE = "ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE = "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"

        val TAG: String = StoriesAvailableOnPageDialogFragment::class.java.simpleName

        fun newInstance(
            stories: List<StoriesAvailableOnPageViewItem>,
            themeResource: Int,
            title: String?
        ): StoriesAvailableOnPageDialogFragment {
            val frag = StoriesAvailableOnPageDialogFragment()
            val args = BaseStoriesAvailableOnPageDialogFragment.createBaseBundle(stories, themeResource)
            args.putString(ARGUMENT_DIALOG_TITLE, title)
            frag.arguments = args
            return frag
        }
    }
}
