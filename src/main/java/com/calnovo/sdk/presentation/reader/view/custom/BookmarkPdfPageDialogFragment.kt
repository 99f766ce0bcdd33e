/*
 * Shows a dialog with up to two page thumbnails, left and right, for the PdfToBookmarkViewItem
 * list passed to newInstance. Tapping a thumbnail toggles that item's bookmark flag and its
 * frame's selected state, then reports the item's page to the registered listener. Theme colours
 * and the page list both travel in the fragment arguments, so newInstance must run first, then
 * setThemePalette, both before the view is created. The dialog closes itself whenever the fragment
 * pauses.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBookmarksPdfPageDialogBinding
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.parseUri
import f.k.d.c.ui.toUri

class BookmarkPdfPageDialogFragment : ImmersiveDialogFragment() {

    private var _binding: ZsdkBookmarksPdfPageDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: ZsdkBookmarksPdfPageDialogBinding get() = _binding!!

    private var onClickPdfToBookmarkItemListener: OnClickPdfToBookmarkItemListener? = null

    /**
     * Recomputed on each access. The value returned by getDimension is passed to applyDimension as
     * a dp count, so a value of 8 at density 2 gives 16.
     */
    private val cornerRadius: Int
        get() {
            val dimen = resources.getDimension(R.dimen.zsdk_bookmark_pdf_page_corner_radius)
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dimen,
                resources.displayMetrics
            ).toInt()
        }

    private fun loadThumbnail(itemImageHolder: FrameLayout,
                              itemImage: ImageView,
                              item: PdfToBookmarkViewItem) {
        // The frame's selected state is set before the image starts loading. A local thumbnail
        // file takes priority; the remote URL is used only when that file is missing.
        updateThumbnailState(itemImageHolder, item)
        if (item.localThumbnail.exists()) {
            itemImage.loadSourceWithoutListener(item.localThumbnail.toUri(),
                RoundedCorners(cornerRadius))
        } else itemImage.loadSourceWithoutListener(
            item.thumbnailUrl.parseUri(),
            RoundedCorners(cornerRadius))
    }

    private fun setThumbnailClickListener(itemImageHolder: FrameLayout,
                                          itemImage: ImageView,
                                          bookmarkViewItem: PdfToBookmarkViewItem) {
        // The item object is changed in place, so later taps read the flag the previous tap left
        // behind.
        itemImage.setOnClickListener {
            bookmarkViewItem.isBookmark = !bookmarkViewItem.isBookmark
            updateThumbnailState(itemImageHolder, bookmarkViewItem)
            // Only the page is reported, not the new flag. With no listener set, the toggle stays
            // inside the dialog.
            onClickPdfToBookmarkItemListener?.onPdfBookmarkFromDialogClicked(bookmarkViewItem.page)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before content is set, so this is done while the
            // dialog is being built rather than after the view exists.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    private fun updateThumbnailState(itemImageHolder: FrameLayout, item: PdfToBookmarkViewItem) {
        // The frame's selected flag always mirrors isBookmark, both at load time and after each
        // tap.
        itemImageHolder.isSelected = item.isBookmark
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = ZsdkBookmarksPdfPageDialogBinding.inflate(inflater, container, false)

        with(binding.root) {
            // getInt returns 0 when setThemePalette was never called, and getColor cannot resolve
            // that id.
            setBackgroundColor(ContextCompat.getColor(
                context,
                arguments!!.getInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"))
            )

            binding.tvTitle.setTextColor(ContextCompat.getColor(
                context,
                arguments!!.getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"))
            )

            binding.tvSubTitle.setTextColor(ContextCompat.getColor(
                context,
                arguments!!.getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"))
            )

            val thumbnailFrames = arrayOf(
                binding.ivThumbnailLeftContainer,
                binding.ivThumbnailRightContainer
            )
            val thumbnailImages = arrayOf(
                binding.ivThumbnailLeft,
                binding.ivThumbnailRight
            )

            // Each page item is bound to the thumbnail slot at the same index
            val pdfParams =
                arguments!!.getParcelableArrayList<PdfToBookmarkViewItem>(ARG_PDF_TO_BOOKMARK)!!
            // Only two slots exist, so a list of three or more items overruns the arrays. With a
            // single item, the right slot gets no image and no listener.
            pdfParams.forEachIndexed { index, bookmarkViewItem ->
                setThumbnailClickListener(
                    thumbnailFrames[index],
                    thumbnailImages[index],
                    bookmarkViewItem)
                loadThumbnail(
                    thumbnailFrames[index],
                    thumbnailImages[index],
                    bookmarkViewItem)
            }
            return this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The dialog is not kept across backgrounding; returning to the screen does not bring it
        // back.
        dismiss()
    }

    override fun onResume() {
        // The window width is fixed from a dimension resource and the height wraps the content.
        // These values are applied before super.onResume.
        val params = dialog?.window?.attributes
        params?.width = resources.getDimension(
            R.dimen.zsdk_pdf_bookmarks_pages_dialog_width)
            .toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        super.onResume()
    }

    fun setOnClickPdfToBookmarkItemListener(onClickPdfToBookmarkItemListener: OnClickPdfToBookmarkItemListener?) {
        this.onClickPdfToBookmarkItemListener = onClickPdfToBookmarkItemListener
    }

    fun setThemePalette(
        titleColorResource: Int,
        backgroundColorResource: Int
    ) {
        // The values are written only when arguments already exist, which newInstance guarantees.
        arguments?.putInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE", titleColorResource)
        arguments?.putInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE", backgroundColorResource)
        setArguments(arguments)
    }

    companion object {
        const val ARG_PDF_TO_BOOKMARK = "arg_pdf_to_bookm"

        val TAG: String = BookmarkPdfPageDialogFragment::class.java.simpleName

        fun newInstance(pdf: List<PdfToBookmarkViewItem>): BookmarkPdfPageDialogFragment =
            BookmarkPdfPageDialogFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the Bundle only stores that
                    // type.
                    putParcelableArrayList(ARG_PDF_TO_BOOKMARK, ArrayList(pdf))
                }
            }
    }
}
