/*
 * Banner that tells the reader how many free metered articles remain and offers a call-to-action
 * link. setData builds a counter sentence and CTA text from a MeteredPaywallEntity and renders
 * them as HTML, with the CTA in bold and underline. It then makes the CTA clickable: a tap logs an
 * analytics event and forwards the publication and article ids to the SDK's metered paywall banner
 * listener, if one is set. setViewMode recolors the background, its alpha and the text for each
 * reader theme.
 */
package com.calnovo.sdk.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFreeArticlesAvailableViewBinding
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.model.external.MeteredPeriodType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import app.analytics.Analytics
import f.k.d.c.ui.TextHyperlinkUtils
import f.k.d.c.ui.TextUtils

internal class FreeArticlesAvailableView : RelativeLayout {

	constructor(context: Context) : super(context) {
		initializeView(context)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		initializeView(context)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		initializeView(context)
	}

	private var _binding: ZsdkFreeArticlesAvailableViewBinding? = null

	fun setData(meteredPaywallEntity: MeteredPaywallEntity, publicationId: Int, articleId: Int) {
		val freeArticlesText = binding.freeArticlesText
		val infoStrings = getInfoStrings(meteredPaywallEntity)
		// LinkMovementMethod is needed for the span added by makeClickable to receive taps.
		freeArticlesText.setLinksClickable(true)
		freeArticlesText.setMovementMethod(LinkMovementMethod.getInstance())
		freeArticlesText.setText(
			TextUtils.fromHtml(
				convertToHtml(
					infoStrings.first,
					infoStrings.second
				)
			)
		)
		// The same CTA string that convertToHtml rendered in bold and underline is passed here as
		// the text to link.
		TextHyperlinkUtils.makeClickable(
			freeArticlesText,
			infoStrings.second,
			true
		) {
            trackCTAEvent(
                meteredPaywallEntity.hasAccess,
                meteredPaywallEntity.freeArticlesLeft,
                meteredPaywallEntity.sourceScreen
            )
			val ctaListener = CalnovoPro.sdk().preferences.meteredPaywallBannerActionListener
			// With no host listener registered, a tap only logs the analytics event.
			if (ctaListener != null) {
				ctaListener.onMeteredPaywallBannerClicked(
					freeArticlesText.context,
					publicationId,
					articleId
				)
			}
		}
	}

	private fun trackCTAEvent(hasAccess: Boolean, freeArticlesLeft: Int, sourceScreen: String?) {
		// Mirrors the counter branches in getInfoStrings, for example: with access and 3 left the
		// status is available, with access and 0 left it is last, and without access, or with a
		// negative count, it is no articles.
		val stringRes =
			if (hasAccess && freeArticlesLeft > 0) {
                R.string.zsdk_an_param_article_counter_cta_status_available
            }
			else if (hasAccess && freeArticlesLeft == 0) {
                R.string.zsdk_an_param_article_counter_cta_status_last
            }
			else {
                R.string.zsdk_an_param_article_counter_cta_status_no_articles
            }
		val param = mapOf(
			context.getString(R.string.zsdk_an_param_article_counter_cta_status) to context.getString(
				stringRes
			),
			context.getString(R.string.zsdk_an_param_article_counter_cta_source) to (if (sourceScreen.isNullOrEmpty()) "" else sourceScreen)
		)
		Analytics
			.logEvent(context.getString(R.string.zsdk_an_click_article_counter_cta), param)
	}

	/**
	 * Builds the free articles counter text and the call-to-action link text.
	 * @param entity metered paywall state of the reader
	 */
	@SuppressLint("StringFormatInvalid")
	private fun getInfoStrings(entity: MeteredPaywallEntity): Pair<String, String> {
		val hasAccess: Boolean = entity.hasAccess
		val articlesLeft: Int = entity.freeArticlesLeft
		val maxFreeArticles: Int = entity.maxNumberFreeArticles
		val periodUnit: String = entity.periodUnit
		val periodValue: Int = entity.periodValue
		val periodText: String
		// Unknown period units fall back to months. The plural is chosen by periodValue, so WEEK
		// with a value of 2 gives the weeks plural for a quantity of 2.
		periodText =
			if (periodUnit == MeteredPeriodType.DAY.value) resources.getQuantityString(
                R.plurals.days,
                periodValue
            ) else if (periodUnit == MeteredPeriodType.WEEK.value) resources.getQuantityString(
                R.plurals.weeks,
                periodValue
            ) else if (periodUnit == MeteredPeriodType.MONTH.value) resources.getQuantityString(
                R.plurals.months,
                periodValue
            ) else if (periodUnit == MeteredPeriodType.YEAR.value) {
				resources.getQuantityString(
					R.plurals.years,
					periodValue
				)
			}
			else {
                resources.getQuantityString(R.plurals.months, periodValue)
            }

		//show the quantity
		val quantity: String
		// The outer branches are: access with articles left, access with none left (last article),
		// and otherwise limit reached. In the first two, DAY with periodValue 1 uses the today
		// wording, any other unit with value 1 adds periodText, and other values omit the period.
		// Example: access, 2 left of 5, MONTH, value 1 gives articles_left_period with "2", "5"
		// and the months plural.
		quantity =
			if (hasAccess && articlesLeft > 0) if (periodUnit == MeteredPeriodType.DAY.value && periodValue == 1) getContext().getString(
                R.string.readersdk_meteredpaywall_articles_left_today,
                articlesLeft.toString(),
                maxFreeArticles.toString()
            ) else if (periodValue == 1) getContext().getString(
                R.string.readersdk_meteredpaywall_articles_left_period,
                articlesLeft.toString(),
                maxFreeArticles.toString(),
                periodText
            ) else getContext().getString(
                R.string.readersdk_meteredpaywall_articles_left,
                articlesLeft.toString(),
                maxFreeArticles.toString()
            ) else if (hasAccess && articlesLeft == 0) if (periodUnit == MeteredPeriodType.DAY.value && periodValue == 1) getContext().getString(R.string.readersdk_meteredpaywall_last_article_today,
                maxFreeArticles.toString()) else if (periodValue == 1) getContext().getString(
                R.string.readersdk_meteredpaywall_last_article_period,
                maxFreeArticles.toString(),
                periodText
            ) else getContext().getString(
                R.string.readersdk_meteredpaywall_last_article,
                maxFreeArticles.toString()
            ) else getContext().getString(R.string.readersdk_meteredpaywall_reached_limit)

		//build the call-to-action text with the issue name
		val ctaText: String
		val accountName: String = entity.issueName
		// The entity's CTA text is used when it is non-empty, otherwise the default resource is
		// used.
		ctaText =
			if (TextUtils.isNullOrEmpty(entity.actionCtaText)) getContext().getString(
                R.string.readersdk_meteredpaywall_cta
            ) else entity.actionCtaText!!
		// Either choice is run through String.format with the issue name as its only argument, so
		// a CTA text without a placeholder is shown as is.
		val link = ctaText.format(accountName)
		return Pair(quantity, link)
	}

    /**
     * The counter text is followed by a line break and then the CTA in bold and underline.
     */
    private fun convertToHtml(text: String, account: String) = "$text<br><u><b>$account</b></p>"

    fun setViewMode(viewMode: ReaderTheme) {
        when (viewMode) {
            // Light mode uses the primary color at alpha 0.04 as a faint tint, while the other
            // themes use an opaque soft background; grey and dark both use the sepia background
            // color as the text color.
            ReaderTheme.LIGHT -> changeAppearance(R.color.primary, 0.04f, R.color.zsdk_reader_toolbar_text_light)
            ReaderTheme.SEPIA -> changeAppearance(R.color.zsdk_reader_toolbar_text_sepia_soft, 1f, R.color.zsdk_reader_toolbar_text_sepia)
            ReaderTheme.GREY -> changeAppearance(R.color.zsdk_reader_toolbar_text_grey_soft, 1f, R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.DARK -> changeAppearance(R.color.zsdk_reader_toolbar_text_dark_soft, 1f, R.color.zsdk_sepia_mode_bkg)
        }
    }

	private fun changeAppearance(backgroundColor: Int, alpha: Float, textColor: Int) {
		binding.freeArticlesBackground.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		binding.freeArticlesBackground.alpha = alpha
		binding.freeArticlesText.setTextColor(ContextCompat.getColor(context, textColor))
	}

	private fun getViews(context: Context) {
		val inflater = LayoutInflater.from(context);
		// Attached to this layout, so the inflated content becomes this view's child.
		_binding = ZsdkFreeArticlesAvailableViewBinding.inflate(inflater, this, true)
    }

	private fun initializeView(context: Context) {
		getViews(context)
	}

	/**
	 * Non-null accessor that throws if _binding is still null; each constructor inflates it first.
	 */
	private val binding: ZsdkFreeArticlesAvailableViewBinding
		get() = _binding!!
}
