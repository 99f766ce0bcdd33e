/*
 * A reader settings dialog, anchored near the bottom of the screen, lets the user change theme,
 * font size and screen brightness and start text-to-speech. newInstance packs the starting state
 * into the arguments, and onCreate copies it into the current* fields. onViewCreated then injects
 * the presenter, asks it to load preferences and wires the controls. Theme clicks go to the
 * presenter, while font size and brightness changes go straight to the listener. The listener is
 * cast to TextModeActions or PdfModeActions for mode-specific events, so a listener implementing
 * neither gets only the CommonActions callbacks.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.DialogFragmentTextToolsBinding
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerTextToolsDialogComponent
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode.PDF
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize.*
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.*
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener.PdfModeActions
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener.TextModeActions
import com.calnovo.sdk.presentation.utils.TintUtils
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

import javax.inject.Inject

class TextToolsDialogFragment : ImmersiveDialogFragment(), TextToolsContract.View {

    @Inject
    lateinit var presenter: TextToolsContract.ViewActions

    /**
     * Every call goes through ?., so events raised before setTextToolsDialogListener runs are
     * silently dropped.
     */
    private var listener: TextToolsListener.CommonActions? = null
    private var _binding: DialogFragmentTextToolsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * These defaults apply only when the fragment has no arguments bundle; otherwise onCreate
     * overwrites them.
     */
    private var currentReadMode = PDF
    private var currentTheme = LIGHT
    private var currentFontSize = S6
    private var currentBrightness = 125
    private var onlyPdfMode = false
    private var isTTSEnabled = true

    /**
     * Maps seek bar progress to a font size and is the inverse of loadFontSize, e.g. progress 3
     * gives S4. Any value outside 0..10 falls back to S6.
     */
    private fun getFontSizeIndexRelation(progress: Int): ReaderFontSize {
        return when (progress) {
            0 -> S1
            1 -> S2
            2 -> S3
            3 -> S4
            4 -> S5
            5 -> S6
            6 -> S7
            7 -> S8
            8 -> S9
            9 -> S10
            10 -> S11
            else -> S6
        }
    }

    /**
     * Used in PDF-only mode, where font size has no meaning, so the whole size control row is
     * hidden.
     */
    private fun hideTextOnlyOptions() {
        binding.apply {
            fontSmallIcon.hide()
            fontBigIcon.hide()
            textSizeSeekBar.hide()
        }
    }

    // Anchors the dialog to the bottom of the screen, just above the reader's bottom bar
    private fun settingDialogAboveBottomBar() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
        }

        // With BOTTOM gravity, y is an offset in pixels up from the bottom edge. dimAmount 0 keeps
        // the reader behind the dialog undimmed. The attributes are assigned back so the window
        // applies them.
        val attributes: WindowManager.LayoutParams? = dialog?.window?.attributes
        attributes?.y = 110
        attributes?.windowAnimations = R.style.TextToolsDialog
        attributes?.dimAmount = 0.0f

        dialog?.window?.attributes = attributes
    }

    private fun setupBrightnessButton() {
        // fromUser is not checked, so progress set in code after this listener is attached is
        // reported as a brightness change too. The value is only saved when the finger is lifted.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, brightness: Int, fromUser: Boolean) {
                listener?.onBrightnessChanged(brightness)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onBrightnessSaved(seekBar.progress)
            }
        })
    }

    /**
     * Must run before any presenter call, since presenter is a lateinit field filled by inject.
     */
    private fun setupComponent() {
        DaggerTextToolsDialogComponent
            .builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .textToolsDialogModule(TextToolsDialogModule(this))
            .build()
            .inject(this)
    }

    /**
     * In text mode, each progress change sends the old and new size before currentFontSize is
     * updated. For example, moving from 5 to 6 sends (S6, S7). Reversing these two steps would
     * make both arguments equal.
     */
    private fun setupFontSizeSeekBar() {
        if (onlyPdfMode) {
            hideTextOnlyOptions()
        } else {
            binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val fontSize = getFontSizeIndexRelation(progress)
                    (listener as? TextModeActions)?.onFontSizeChanged(currentFontSize, fontSize)
                    currentFontSize = fontSize
                }
            })
        }
    }

    /**
     * The TTS row is shown only when the dialog is not PDF-only and TTS is enabled. In PDF read
     * mode, a tap reports the feature as unavailable instead of starting speech.
     */
    private fun setupTextToSpeechButton() {
        if (!onlyPdfMode && isTTSEnabled) {
            binding.groupTts.show()
            binding.vTtsArea.setOnClickListener {
                when (currentReadMode) {
                    PDF -> (listener as? PdfModeActions)?.onTextToolFeatureNotAvailable()
                    else -> (listener as? TextModeActions)?.onTextToSpeechClicked()
                }
            }
        } else {
            binding.groupTts.hide()
        }
    }

    private fun setupThemeButtons() {
        binding.apply {
            lightMode.setOnClickListener {
                presenter.onLightModeClicked()
            }
            sepiaMode.setOnClickListener {
                presenter.onSepiaModeClicked()
            }
            greyMode.setOnClickListener {
                presenter.onGreyModeClicked()
            }
            darkMode.setOnClickListener {
                presenter.onDarkModeClicked()
            }
        }
    }

    /**
     * One colour per theme is applied to the text size, brightness and TTS icons and to the TTS
     * label. Nothing is tinted if the fragment has no context.
     */
    private fun tintIconsAndTTS() {
        val colorId = when (currentTheme) {
            LIGHT -> R.color.zsdk_baritem
            SEPIA -> R.color.zsdk_sepia_bar_item
            GREY -> R.color.zsdk_grey_bar_item
            DARK -> android.R.color.white
        }
        context?.let {
            TintUtils().tintIcon(it, R.drawable.ic_reader_text_size, colorId)?.let { drawable ->
                binding.fontSmallIcon.setImageDrawable(drawable)
            }
            TintUtils().tintIcon(it, R.drawable.ic_reader_text_size, colorId)?.let { drawable ->
                binding.fontBigIcon.setImageDrawable(drawable)
            }
            TintUtils().tintIcon(
                it,
                R.drawable.ic_reader_brightness,
                colorId
            )?.let { drawable ->
                binding.brigthnessSmallIcon.setImageDrawable(drawable)
            }
            TintUtils().tintIcon(
                it,
                R.drawable.ic_reader_brightness,
                colorId
            )?.let { drawable ->
                binding.brigthnessBigIcon.setImageDrawable(drawable)
            }
            TintUtils().tintIcon(it, R.drawable.ic_volume_up, colorId)?.let { drawable ->
                binding.icTts.setImageDrawable(drawable)
            }
            binding.tvTts.setTextColor(ContextCompat.getColor(it, colorId))
        }
    }

    /**
     * These getters expose the dialog's state through TextToolsContract.View.
     */
    override val getCurrentFontSize: ReaderFontSize
        get() = currentFontSize

    override val getCurrentReadMode: ReadMode
        get() = currentReadMode

    override val getCurrentTheme: ReaderTheme
        get() = currentTheme

    /**
     * Moves the seek bar to the position matching currentFontSize, e.g. S4 sets progress 3.
     */
    override fun loadFontSize() {
        binding.apply {
            when (currentFontSize) {
                S1 -> textSizeSeekBar.progress = 0
                S2 -> textSizeSeekBar.progress = 1
                S3 -> textSizeSeekBar.progress = 2
                S4 -> textSizeSeekBar.progress = 3
                S5 -> textSizeSeekBar.progress = 4
                S6 -> textSizeSeekBar.progress = 5
                S7 -> textSizeSeekBar.progress = 6
                S8 -> textSizeSeekBar.progress = 7
                S9 -> textSizeSeekBar.progress = 8
                S10 -> textSizeSeekBar.progress = 9
                S11 -> textSizeSeekBar.progress = 10
            }
        }
    }

    /**
     * The touch listener returns true for every event, so the seek bar never receives touches and
     * cannot be dragged. Each finger lift reports that the feature is unavailable.
     */
    override fun loadPdfAvailablePreferences() {
        binding.textSizeSeekBar.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                (listener as? PdfModeActions)?.onTextToolFeatureNotAvailable()
            }
            return@setOnTouchListener true
        }
    }

    override fun loadScreenBrightness() {
        binding.brightnessSeekBar.progress = currentBrightness
    }

    /**
     * Lets the listener react to brightness changes when the dialog is cancelled; onDismiss does
     * the same.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.trackChangesScreenBrightness()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        val args = arguments
        if (args != null) {
            // Font size is stored as a float value. If newInstance was given no font size the key
            // is absent, and S6 is used. A missing brightness key reads as 0, not 125.
            currentReadMode = args.getInt(CURRENT_READ_MODE, PDF.value).getReadMode()
            currentTheme = args.getInt(CURRENT_THEME, LIGHT.value).getReaderTheme()
            currentFontSize = args.getFloat(CURRENT_FONT_SIZE, S6.value).getReaderFontSize()
            currentBrightness = args.getInt(CURRENT_SCREEN_BRIGHTNESS)
            onlyPdfMode = args.getBoolean(ONLY_PDF_MODE)
            isTTSEnabled = args.getBoolean(TTS_ENABLED, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = DialogFragmentTextToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.trackChangesScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are reapplied on each resume, once the dialog window exists.
        settingDialogAboveBottomBar()
    }

    /**
     * The listener gets the old and new theme before the field changes, then the presenter reloads
     * the theme for the updated value.
     */
    override fun onThemeModeChanged(themeModeToSet: ReaderTheme) {
        listener?.onThemeModeChanged(currentTheme, themeModeToSet)
        currentTheme = themeModeToSet
        presenter.loadCurrentTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: injection must precede presenter use, and the setup calls rely on
        // onlyPdfMode and isTTSEnabled read in onCreate.
        setupComponent()
        presenter.loadPreferences()
        setupFontSizeSeekBar()
        setupThemeButtons()
        setupBrightnessButton()
        setupTextToSpeechButton()
    }

    fun setTextToolsDialogListener(textToolsListener: TextToolsListener.CommonActions) {
        listener = textToolsListener
    }

    /**
     * Dark background and divider, with only the dark button highlighted. Icons are retinted
     * afterwards so they use the dark theme's white.
     */
    override fun setupDialogDarkAppearance() {
        binding.apply {
            context?.let {
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_dialog_night_mode_bkg))
                divider.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_dark_mode))
            }
            val theme = currentTheme
            lightMode.setNormalMode(theme)
            sepiaMode.setNormalMode(theme)
            greyMode.setNormalMode(theme)
            darkMode.setHighlightMode(theme)
        }
        tintIconsAndTTS()
    }

    /**
     * Grey background and divider, with the grey button highlighted and icons retinted for the
     * current theme.
     */
    override fun setupDialogGreyAppearance() {
        binding.apply {
            context?.let {
                textToolsContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.zsdk_text_tools_background_grey_mode
                    )
                )
                divider.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_grey_mode))
            }
            val theme = currentTheme
            lightMode.setNormalMode(theme)
            sepiaMode.setNormalMode(theme)
            greyMode.setHighlightMode(theme)
            darkMode.setNormalMode(theme)
            tintIconsAndTTS()
        }
    }

    /**
     * White background, with the light button highlighted and the other three drawn normally.
     */
    override fun setupDialogLightAppearance() {
        binding.apply {
            context?.let {
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(it, android.R.color.white))
                divider.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_light_mode))
            }
            val theme = currentTheme
            lightMode.setHighlightMode(theme)
            sepiaMode.setNormalMode(theme)
            greyMode.setNormalMode(theme)
            darkMode.setNormalMode(theme)
        }
        tintIconsAndTTS()
    }

    /**
     * Sepia background and divider, with the sepia button highlighted.
     */
    override fun setupDialogSepiaAppearance() {
        binding.apply {
            context?.let {
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_sepia_mode_bkg))
                divider.setBackgroundColor(ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_sepia_mode))
            }
            val theme = currentTheme
            lightMode.setNormalMode(theme)
            sepiaMode.setHighlightMode(theme)
            greyMode.setNormalMode(theme)
            darkMode.setNormalMode(theme)
            tintIconsAndTTS()
        }
    }

    companion object {
        val TAG: String = TextToolsDialogFragment::class.java.simpleName
        /**
         * Keys for the arguments bundle, written by newInstance and read back in onCreate.
         */
        const val CURRENT_READ_MODE = "CURRENT_READ_MODE"
        const val CURRENT_THEME = "CURRENT_THEME"
        const val CURRENT_FONT_SIZE = "CURRENT_FONT_SIZE"
        const val CURRENT_SCREEN_BRIGHTNESS = "CURRENT_SCREEN_BRIGHTNESS"
        const val ONLY_PDF_MODE = "ONLY_PDF_MODE"
        const val TTS_ENABLED = "TTS_ENABLED"

        /**
         * Builds the dialog with its starting state in arguments so it survives recreation. A null
         * font size leaves its key out, so onCreate falls back to S6.
         */
        fun newInstance(
            currentTheme: ReaderTheme,
            currentFontSize: ReaderFontSize? = null,
            currentReadMode: ReadMode,
            screenBrightness: Int,
            isOnlyPDFMode: Boolean = false,
            isTTSEnabled: Boolean
        ) =
            TextToolsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(CURRENT_READ_MODE, currentReadMode.value)
                    putInt(CURRENT_THEME, currentTheme.value)
                    currentFontSize?.value?.let { putFloat(CURRENT_FONT_SIZE, it) }
                    putBoolean(ONLY_PDF_MODE, isOnlyPDFMode)
                    putInt(CURRENT_SCREEN_BRIGHTNESS, screenBrightness)
                    putBoolean(TTS_ENABLED, isTTSEnabled)
                }
            }
    }
}
