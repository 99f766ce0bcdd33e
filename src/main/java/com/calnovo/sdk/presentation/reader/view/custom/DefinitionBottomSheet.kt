/*
 * Shows a word's definition in a themed bottom sheet dialog. newInstance packs the title and the
 * theme ordinal into the arguments, onCreate reads them back, and onViewCreated paints the colors
 * and wires the two buttons. The caller later pushes the outcome in through onDefinitionSuccess or
 * onDefinitionError, which switch between the loading, error and result views. onDefinitionSuccess
 * trims the fetched HTML to a length budget, wraps it in a body styled by the CSS that setStyle
 * chose, and loads it into the web view, so setStyle must have run first. Every dismissal is
 * reported to the optional listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import f.k.d.c.ui.ViewVisibilityUtils
import app.util.dipToPixelsInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.BottomSheetDefinitionBinding
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractorImpl
import com.calnovo.sdk.domain.model.WikiDefinition
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class DefinitionBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDefinitionBinding? = null
    /**
     * Non-null view of _binding; it is valid only after onCreateView has inflated it, and the !!
     * throws at any other time.
     */
    private val binding get() = _binding!!
    private lateinit var title: String
    private lateinit var viewMode: ReaderTheme
    /**
     * Set only by onDefinitionSuccess; the wiki button reads it, so tapping that button before a
     * success throws.
     */
    private lateinit var definition: WikiDefinition
    /**
     * Inline CSS for the body of the loaded HTML, picked by setStyle from viewMode and read later
     * by onDefinitionSuccess.
     */
    private lateinit var currentStyle: String
    var listener: OnDefinitionBottomSheetListener? = null

    private fun setListeners() {
        binding.closeBtn.setOnClickListener { dismiss() }
        // Opens the definition's url in whichever app handles a VIEW intent, then closes the
        // sheet.
        binding.goToWikiBtn.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(definition.url)
            startActivity(i)
            dismiss()
        }
    }

    /**
     * Maps each of the four themes to a background drawable, a title color and a CSS string. The
     * title color is reused for the wiki link text, its icon tint and the divider line.
     */
    private fun setStyle() {
        val backgroundId: Int
        val txtColor: Int
        when (viewMode) {
            ReaderTheme.LIGHT -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_light_bg
                txtColor = ContextCompat.getColor(context!!, R.color.zsdk_dialog_title_light_theme)
                currentStyle = LIGHT_MODE_STYLE
            }
            ReaderTheme.SEPIA -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_sepia_bg
                txtColor = ContextCompat.getColor(context!!, R.color.zsdk_dialog_title_sepia_theme)
                currentStyle = SEPIA_MODE_STYLE
            }
            ReaderTheme.GREY -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_grey_bg
                txtColor = ContextCompat.getColor(context!!, R.color.zsdk_dialog_title_grey_theme)
                currentStyle = GREY_MODE_STYLE
            }
            ReaderTheme.DARK -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_dark_bg
                txtColor = ContextCompat.getColor(context!!, R.color.zsdk_dialog_title_dark_theme)
                currentStyle = DARK_MODE_STYLE
            }
        }
        binding.definitionWrapper.setBackgroundResource(backgroundId)
        binding.wordTv.setTextColor(txtColor)
        binding.goToWikiTv.setTextColor(txtColor)
        binding.goToWikiIv.setColorFilter(txtColor)
        binding.titleLine.setBackgroundColor(txtColor)
        // Shows the requested word until onDefinitionSuccess replaces it with the definition's own
        // title.
        binding.wordTv.text = title
    }

    /**
     * showError and showResults toggle the same four views in opposite ways, and both hide the
     * spinner.
     */
    private fun showError() {
        ViewVisibilityUtils.show(binding.errorTv)
        ViewVisibilityUtils.hide(binding.goToWikiBtn)
        ViewVisibilityUtils.hide(binding.definitionTv)
        ViewVisibilityUtils.hide(binding.loadingPb)
    }

    private fun showResults() {
        ViewVisibilityUtils.show(binding.definitionTv)
        ViewVisibilityUtils.show(binding.goToWikiBtn)
        ViewVisibilityUtils.hide(binding.loadingPb)
        ViewVisibilityUtils.hide(binding.errorTv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, title and viewMode stay unset and setStyle throws later; a missing
        // title throws here.
        arguments?.let {
            title = it.getString(PARAM_TITLE)!!
            viewMode = it.getInt(PARAM_VIEWMODE).getReaderTheme()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetDefinitionBinding.inflate(inflater, container, false)
        val theView = binding.root
        // post defers the work until the view is attached, when its parent is the sheet container
        // whose CoordinatorLayout params hold the BottomSheetBehavior. The 300 dp peek height is
        // converted to pixels, and the container is made transparent so the themed background
        // drawable shows through.
        theView.post {
            val parent = theView.parent as ViewGroup
            val params: CoordinatorLayout.LayoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: BottomSheetBehavior<View> = (params.behavior as BottomSheetBehavior<View>)
            behavior.setPeekHeight(
                300.dipToPixelsInt(context!!)
            )
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
        return theView
    }

    /**
     * Must be called after the view is created, because it writes into the binding.
     */
    fun onDefinitionError(message: String) {
        binding.errorTv.text = message
        showError()
    }

    fun onDefinitionSuccess(newDefinition: WikiDefinition) {
        showResults()
        this.definition = newDefinition
        // Disambiguation pages get a 400-character budget, other pages 200.
        val maxCharacters = if (definition.isDisambiguation) {
            MAX_DISAMBIGUATION_LENGTH
        } else {
            MAX_REGULAR_LENGTH
        }
        // Keeps only paragraphs, h2 to h4 headings and lists, in document order; a null definition
        // text throws here.
        val cleanHtml = Jsoup.parse(definition.definition!!).select("p, h2, h3, h4, ul, ol")

        val rawTags: MutableList<Pair<String, Element>> = mutableListOf()
        var currentTextLength = 0
        var done = false
        cleanHtml.forEach {
            // An element whose inner HTML is only whitespace is skipped. The budget counts visible
            // text, not markup.
            val text = it.html().replace("\\s".toRegex(), "")
            if (done || text.isEmpty()) {
                // skip blank elements and everything after the length limit
            } else {
                rawTags.add(it.tagName() to it)
                currentTextLength += it.text().length
                // The element that crosses the limit is still kept, so the result can run over
                // budget: with a 200 limit and paragraphs of 150 and 120 characters, both are kept
                // (270) and everything after them is dropped.
                if (currentTextLength > maxCharacters) {
                    done = true
                }
            }
        }
        var optimizedDefinition = ""
        // Each kept element is rebuilt as its bare tag name around its inner HTML, so its
        // attributes are not carried over.
        rawTags.forEach {
            val tag = it.first
            optimizedDefinition += "<$tag>" + it.second.html()
            optimizedDefinition += "</$tag>"
        }

        optimizedDefinition = "<body style=\"$currentStyle\">$optimizedDefinition</body>"
        title = definition.title
        binding.wordTv.text = title
        // Both the base URL and the history URL are null, and the markup is loaded as UTF-8 HTML.
        binding.definitionTv.loadDataWithBaseURL(
            null,
            optimizedDefinition,
            "text/html",
            "utf-8",
            null
        )
        // The icon changes only when a source is present; otherwise the layout's default image
        // stays.
        definition.source?.let { source ->
            val resId = when (source) {
                WikiInteractorImpl.SourceType.WIKTIONARY -> {
                    R.drawable.wiktionary
                }
                WikiInteractorImpl.SourceType.WIKIPEDIA -> {
                    R.drawable.wikipedia
                }
            }
            binding.goToWikiIv.setImageResource(resId)
        }
    }

    /**
     * Runs on every dismissal, including those triggered by the close and wiki buttons.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setStyle()
        setListeners()
    }

    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_VIEWMODE = "viewMode"
        const val MAX_REGULAR_LENGTH = 200
        const val MAX_DISAMBIGUATION_LENGTH = 400

        const val LIGHT_MODE_STYLE = ""
        const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
        const val GREY_MODE_STYLE = "background-color:#3b3b3b;color:#F7F7F7;"
        const val DARK_MODE_STYLE = "background-color:#3b3b3b;color:#ffffff;"
        /**
         * The theme travels as its ordinal and onCreate turns it back with getReaderTheme, so both
         * ends depend on the enum's order.
         */
        fun newInstance(
            title: String,
            viewMode: ReaderTheme,
        ): DefinitionBottomSheet {
            val bottomSheetDialog = DefinitionBottomSheet()
            val args = Bundle()
            args.putInt(PARAM_VIEWMODE, viewMode.ordinal)
            args.putString(PARAM_TITLE, title)
            bottomSheetDialog.arguments = args
            return bottomSheetDialog
        }
    }
    interface OnDefinitionBottomSheetListener {
        fun onDismiss()
    }
}
