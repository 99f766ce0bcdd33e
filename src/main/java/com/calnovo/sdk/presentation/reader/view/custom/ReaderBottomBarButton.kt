/*
 * Draws one icon-and-title button of the reader's bottom bar, inflated through a view binding and
 * filled from the bottom_icon and bottom_title XML attributes when these are present. Its look
 * takes one of three states: normal, with title and icon tinted per theme; highlighted, tinted
 * with the accent colour; or disabled, tinted grey. The isDisabled flag links the three states:
 * setDisableMode sets it and the other state methods clear it. While the flag is set,
 * updateWithTheme repaints only the background. The icon is always re-tinted from iconResource, so
 * a new id from setNewState appears only after a later theme update.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkHtmlReaderBottomBarButtonBinding
import com.calnovo.sdk.presentation.utils.TintUtils

class ReaderBottomBarButton : ConstraintLayout {

    private var _binding: ZsdkHtmlReaderBottomBarButtonBinding? = null

    /**
     * Non-null access to _binding; initialize sets it in every constructor, so the !! holds once
     * construction has finished.
     */
    private val binding: ZsdkHtmlReaderBottomBarButtonBinding
        get() = _binding!!

    private lateinit var iconTitle: String
    /**
     * While this is true, updateWithTheme changes only the background and leaves the grey title
     * and icon in place.
     */
    private var isDisabled: Boolean = false

    /**
     * These are colour resource ids, not resolved colours; ContextCompat.getColor turns them into
     * colours at the point of use.
     */
    private val disableResourceColor: Int = R.color.zsdk_disable_light_gray
    private val commonResourceColor: Int = R.color.high_emphasis
    private val highLightColor: Int = R.color.common_colorAccentNeutral
    private val lightThemeBackground: Int = android.R.color.white
    private val darkThemeBackground: Int = R.color.zsdk_dark_mode_bkg
    private val sepiaThemeBackground: Int = R.color.zsdk_sepia_mode_bkg
    private val greyThemeBackground: Int = R.color.zsdk_grey_bottombar_bkg

    /**
     * The drawable id that every tint starts from; it stays the bookmark selector when no
     * bottom_icon attribute is given.
     */
    private var iconResource: Int = R.drawable.zsdk_bookmark_selector
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = ZsdkHtmlReaderBottomBarButtonBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )

        // Attributes are read only when XML supplied them; a button built from code keeps the
        // default icon and the title from its layout.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                    it,
                    R.styleable.ReaderBottomBarButton,
                    defStyleAttr,
                    0
            )
            iconResource = attributes.getResourceId(R.styleable.ReaderBottomBarButton_bottom_icon, iconResource)
            // A missing bottom_title falls back to a fixed placeholder text.
            iconTitle = attributes.getString(R.styleable.ReaderBottomBarButton_bottom_title) ?: "Title not found"

            binding.icon.setImageResource(iconResource)
            binding.title.text = iconTitle
        }
    }

    fun setDisableMode() {
        isDisabled = true
        binding.title.setTextColor(ContextCompat.getColor(context, disableResourceColor))
        // tintIcon may return null, and in that case the previous image stays.
        TintUtils().tintIcon(context, iconResource, disableResourceColor)?.let {
            binding.icon.setImageDrawable(it)
        }
    }

    /**
     * Highlighting tints the title and icon with the accent colour in every theme; only the
     * background varies, so the text colour does not follow the theme here, unlike in
     * updateWithTheme.
     */
    fun setHighlightMode(readTheme: ReaderTheme) {
        isDisabled = false
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.common_colorAccentNeutral))
        TintUtils().tintIcon(context, iconResource, highLightColor)?.let {
            binding.icon.setImageDrawable(it)
        }
        when (readTheme) {
            ReaderTheme.LIGHT -> binding.readerBottomBarButton.setBackgroundColor(
                    ContextCompat.getColor(context, lightThemeBackground)
            )
            ReaderTheme.DARK -> binding.readerBottomBarButton.setBackgroundColor(
                    ContextCompat.getColor(context, darkThemeBackground)
            )
            ReaderTheme.SEPIA -> binding.readerBottomBarButton.setBackgroundColor(
                    ContextCompat.getColor(context, sepiaThemeBackground)
            )
            ReaderTheme.GREY -> binding.readerBottomBarButton.setBackgroundColor(
                    ContextCompat.getColor(context, greyThemeBackground)
            )
        }
    }

    /**
     * Clears the disabled flag so that the next updateWithTheme applies the tint to the new icon.
     */
    fun setNewState(iconResource: Int, newTitle: String) {
        isDisabled = false
        binding.title.text = newTitle
        this.iconResource = iconResource
    }

    /**
     * Clearing the flag first is what lets updateWithTheme recolour a button that setDisableMode
     * had greyed.
     */
    fun setNormalMode(readTheme: ReaderTheme) {
        isDisabled = false
        updateWithTheme(readTheme)
    }

    /**
     * For a bookmarked page only the background follows the theme, so a tint from setHighlightMode
     * survives a theme switch; otherwise the button is redrawn in normal colours.
     */
    fun updateBookmarksWithTheme(status: Boolean, readTheme: ReaderTheme) {
        if (status) {
            when (readTheme) {
                ReaderTheme.LIGHT -> binding.readerBottomBarButton.setBackgroundColor(
                        ContextCompat.getColor(context, lightThemeBackground)
                )
                ReaderTheme.DARK -> binding.readerBottomBarButton.setBackgroundColor(
                        ContextCompat.getColor(context, darkThemeBackground)
                )
                ReaderTheme.SEPIA -> binding.readerBottomBarButton.setBackgroundColor(
                        ContextCompat.getColor(context, sepiaThemeBackground)
                )
                ReaderTheme.GREY -> binding.readerBottomBarButton.setBackgroundColor(
                        ContextCompat.getColor(context, greyThemeBackground)
                )
            }
        } else {
            updateWithTheme(readTheme)
        }
    }

    fun updateWithTheme(readTheme: ReaderTheme) {
        // The when both sets the background and yields the colour for the title and icon: LIGHT
        // and GREY share high_emphasis, while DARK and SEPIA each use their own toolbar text
        // colour.
        val color = when (readTheme) {
            ReaderTheme.LIGHT -> {
                binding.readerBottomBarButton.setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
                commonResourceColor
            }
            ReaderTheme.DARK -> {
                binding.readerBottomBarButton.setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
                R.color.zsdk_reader_toolbar_text_grey
            }
            ReaderTheme.SEPIA -> {
                binding.readerBottomBarButton.setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                R.color.zsdk_reader_toolbar_text_sepia
            }
            ReaderTheme.GREY -> {
                binding.readerBottomBarButton.setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
                commonResourceColor
            }
        }

        // For example, after setDisableMode a switch to DARK changes the background but leaves the
        // title and icon grey.
        if (!isDisabled) {
            binding.title.setTextColor(ContextCompat.getColor(context, color))
            TintUtils().tintIcon(context, iconResource, color)?.let {
                binding.icon.setImageDrawable(it)
            }
        }
    }
}
