/*
 * Animated box that shows a free article's cover, publication name and issue name, with a navigate
 * button and a close icon whose actions are reported to an OnConversionBoxListener. Every
 * constructor inflates the binding and wires the clicks, so the binding can be used right after
 * construction. setData fills the box and resets it to hidden, then show and hide animate it in
 * and out, guarded by isShowing so that repeated calls do nothing. setViewMode recolors the box
 * for the reader theme.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkConversionBoxBinding
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

class ConversionBoxView : RelativeLayout {
	/**
	 * Logical state that flips as soon as show or hide is called, not when the animation ends, so
	 * a second call during an animation is ignored.
	 */
	private var isShowing = false
	private var listener: OnConversionBoxListener? = null

	private var _binding: ZsdkConversionBoxBinding? = null

	/**
	 * Evaluated once per instance before any constructor body runs, so setViewsListener can
	 * already read it; the navigate button is shown only when the SDK preferences hold a
	 * conversion box action listener.
	 */
	private val isConversionBoxEnabled =
		CalnovoPro.sdk().preferences.conversionBoxActionListener != null

	constructor(context: Context) : super(context) {
		initializeView(context)
    }

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		initializeView(context)
    }

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
		initializeView(context)
    }

    /** Notifies the listener and hides the conversion box with an animation. */
    fun hide() {
        // The listener is told first, and the view only becomes GONE when the hide animation ends,
        // so it stays visible while animating out.
        if (isShowing) {
            isShowing = false
            this.listener?.onConversionBoxClosed()
            val hideAnimation =
                AnimationUtils.loadAnimation(context, R.anim.conversion_box_hide)
            hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            this.startAnimation(hideAnimation)
        }
    }

    /**
     * Sets the cover image, publication and issue names of the free article and the navigate button text.
     * @param articleViewItem to get the cover image and names
     * @param navigateToIssue: when true, the navigate button offers navigating to the issue
     */
    fun setData(articleViewItem: ArticleViewItem, navigateToIssue: Boolean) {
		ImageLoader.loadSourceWithoutListener(binding.ivCoverImage, TextUtils.parseUri(articleViewItem.coverImage))
		binding.tvPublicationName.text = articleViewItem.publicationName
		binding.tvIssueName.text = articleViewItem.issueName

		// Each new article resets the box to hidden with no animation and no onConversionBoxClosed
		// call, so the next show() plays the entry animation.
		visibility = View.GONE
		isShowing = false

        // Example: a non-featured article with navigateToIssue false gets the read-issue label,
        // while a featured article, or any article with navigateToIssue true, gets the
        // navigate-to-issue label.
        if (!articleViewItem.isFeaturedArticle && !navigateToIssue) {
			binding.btNavigate.text =
				resources.getString(R.string.zsdk_conversion_box_read_issue)
        } else {
			binding.btNavigate.text =
				resources.getString(R.string.zsdk_conversion_box_navigate_to_issue)
        }
    }

    fun setOnConversionBoxListener(listener: OnConversionBoxListener) {
        this.listener = listener
    }

    /**
     * Sets the box colors according to the appearance mode selected by the user.
     * @param viewMode: selected appearance mode.
     */
    fun setViewMode(viewMode: ReaderTheme) {
        when (viewMode) {
            ReaderTheme.LIGHT -> setupDialogLightAppearance()
            ReaderTheme.SEPIA -> setupDialogSepiaAppearance()
            ReaderTheme.GREY -> setupDialogGreyAppearance()
            ReaderTheme.DARK -> setupDialogDarkAppearance()
        }
    }

    /** Shows the conversion box with an animation. */
    fun show() {
        // VISIBLE is set in onAnimationStart rather than before startAnimation, so the box appears
        // as the entry animation begins.
        if (!isShowing) {
            isShowing = true
            val inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.conversion_box_show)
            inAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            })
            this.startAnimation(inAnimation)
        }
    }

	private fun getViews(context: Context) {
		val inflater = LayoutInflater.from(context);
		// Inflated with attachToParent true, so the layout's content becomes a child of this
		// RelativeLayout.
		_binding = ZsdkConversionBoxBinding.inflate(inflater, this, true)
    }

	private fun initializeView(context: Context) {
        getViews(context)
        setViewsListener()
    }

	private fun setViewsListener() {
        // The click handler is attached even when the button is hidden; it calls the listener set
        // through setOnConversionBoxListener, so clicks made before one is set are dropped.
        if (isConversionBoxEnabled) {
			binding.btNavigate.visibility = View.VISIBLE
        } else {
			binding.btNavigate.visibility = View.GONE
        }
		binding.btNavigate.setOnClickListener {
            listener?.onNavigateClicked()
        }
		// Closing through the icon goes through hide(), so it also notifies onConversionBoxClosed.
		binding.ivClose.setOnClickListener { hide() }
    }

    private fun setupDialogDarkAppearance() {
		binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg))
		binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark))
		binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark))
    }

    private fun setupDialogGreyAppearance() {
		binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg))
		binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey))
		binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey))
    }

    private fun setupDialogLightAppearance() {
		binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
		binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context,
				R.color.zsdk_reader_toolbar_text_light
            )
        )
		binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_light))
    }

    private fun setupDialogSepiaAppearance() {
		binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg))
		binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context,
				R.color.zsdk_reader_toolbar_text_sepia
            )
        )
		binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia))
    }

    interface OnConversionBoxListener {
        /** Called when the conversion box is closed. */
        fun onConversionBoxClosed()

        /** Called when the navigate button is clicked. */
        fun onNavigateClicked()
	}

	/**
	 * Non-null accessor that throws if _binding is still null; each constructor inflates it first,
	 * so members called after construction are covered.
	 */
	private val binding: ZsdkConversionBoxBinding
		get() = _binding!!
}
