/*
 * Inflates a reader-theme button, takes its icon and title from XML attributes, and repaints it
 * for one of four reader themes in either a highlighted or a normal style. The constructor's init
 * block creates the binding, and both mode setters go through it, so they work only once init has
 * run. For any given theme, both setters use the same background color. They differ in the title
 * color and in the icon's selected state.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkTextToolsThemeButtonBinding

/**
 * Button used in the theme component, with custom colors for each reader theme.
 * XML customization allows passing the icon and text.
 * Also this view has two states, like a selector, normal and highlight.
 */
internal class TextToolsThemeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region fields
    private val highLightColor = R.color.common_colorAccent

    /**
     * Background color for each theme, shared by both modes, so switching between highlight and
     * normal mode never changes the background.
     */
    private val lightThemeBackground = android.R.color.white
    private val sepiaThemeBackground = R.color.zsdk_text_tools_background_sepia_mode
    private val greyThemeBackground = R.color.zsdk_text_tools_background_grey_mode
    private val darkThemeBackground = R.color.zsdk_dialog_night_mode_bkg

    /**
     * Title colors for normal mode only; highlight mode uses highLightColor for every theme.
     */
    private val lightThemeResourceColor = R.color.zsdk_baritem
    private val sepiaThemeResourceColor = R.color.zsdk_sepia_bar_item
    private val greyThemeResourceColor = R.color.zsdk_grey_bar_item
    private val darkThemeResourceColor = android.R.color.white

    /**
     * Default icon, kept when the theme_icon attribute is absent.
     */
    private var iconResource = R.drawable.zsdk_bookmark_selector
    private var iconTitle: String? = null
    /**
     * Set once in init; the binding getter throws if it is read while this is null.
     */
    private var _binding: ZsdkTextToolsThemeButtonBinding? = null

    // endregion

    // region properties
    private val binding get() = _binding!!

    // endregion

    // region init
    init {
        // Passing true for attachToRoot adds the inflated layout as children of this
        // ConstraintLayout.
        _binding = ZsdkTextToolsThemeButtonBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // When attrs is null, as for a view built in code, neither icon nor title is applied, so
        // the layout's own defaults stay visible.
        attrs?.let {
            context.obtainStyledAttributes(
                it, R.styleable.TextToolsThemeButton, defStyleAttr, 0
            ).apply {
                // The current iconResource is passed as the fallback, so a missing attribute keeps
                // the default drawable.
                iconResource = getResourceId(
                    R.styleable.TextToolsThemeButton_theme_icon, iconResource
                )
                // A missing title becomes a literal placeholder string, so the title is never set
                // to null.
                iconTitle = getString(
                    R.styleable.TextToolsThemeButton_theme_title
                ) ?: "Title not found"
            }

            binding.apply {
                icon.setImageResource(iconResource)
                title.text = iconTitle
            }
        }
    }

    // endregion

    // region public methods
    /**
     * Paint the view in a special style
     */
    fun setHighlightMode(readTheme: ReaderTheme) = with(binding) {
        title.setTextColor(ContextCompat.getColor(context, highLightColor))
        // Marks the icon as selected, which a state-based drawable can show as a different image;
        // setNormalMode clears it again.
        icon.isSelected = true
        when (readTheme) {
            ReaderTheme.LIGHT -> textToolsButton.setBackgroundColor(
                ContextCompat.getColor(context, lightThemeBackground)
            )
            ReaderTheme.SEPIA -> textToolsButton.setBackgroundColor(
                ContextCompat.getColor(context, sepiaThemeBackground)
            )
            ReaderTheme.GREY -> textToolsButton.setBackgroundColor(
                ContextCompat.getColor(context, greyThemeBackground)
            )
            ReaderTheme.DARK -> textToolsButton.setBackgroundColor(
                ContextCompat.getColor(context, darkThemeBackground)
            )
        }
    }

    /**
     * Paint the view in normal style
     */
    fun setNormalMode(readTheme: ReaderTheme) = with(binding) {
        // Clears the selected state that setHighlightMode set, so the icon goes back to its
        // unselected look.
        icon.isSelected = false
        when (readTheme) {
            ReaderTheme.LIGHT -> {
                title.setTextColor(ContextCompat.getColor(context, lightThemeResourceColor))
                textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(context, lightThemeBackground)
                )
            }
            ReaderTheme.SEPIA -> {
                title.setTextColor(ContextCompat.getColor(context, sepiaThemeResourceColor))
                textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(context, sepiaThemeBackground)
                )
            }
            ReaderTheme.GREY -> {
                title.setTextColor(ContextCompat.getColor(context, greyThemeResourceColor))
                textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(context, greyThemeBackground)
                )
            }
            ReaderTheme.DARK -> {
                title.setTextColor(ContextCompat.getColor(context, darkThemeResourceColor))
                textToolsButton.setBackgroundColor(
                    ContextCompat.getColor(context, darkThemeBackground)
                )
            }
        }
    }

    // endregion
}
