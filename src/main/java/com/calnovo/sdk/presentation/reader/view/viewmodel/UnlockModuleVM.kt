/*
 * Drives an unlock prompt shown over an article preview. It builds the preview message from the
 * article's publication and issue names, exposes theme colors as observable resource ids, and
 * signals the host to close once the conversion button is clicked. updateTheme recomputes both
 * colors from the new theme so that bound views repaint.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import f.k.d.c.ui.TextUtils

class UnlockModuleVM(
  context: Context,
  private val previewArticleInformation: PreviewArticleInformation,
  private var currentReaderTheme: ReaderTheme
) : ViewModel() {

  /**
   * Private and mutable so that only click posts to it; observers see it through the read-only
   * closeActivity.
   */
  private val closeParentActivity: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
  val closeActivity: LiveData<Boolean> = closeParentActivity

  private val resourceString = context.resources.getString(
    R.string.article_preview_text_v2,
    previewArticleInformation.publicationName,
    previewArticleInformation.issueName
  )

  /**
   * The formatted string is parsed as HTML once, at construction; a theme change does not rebuild
   * it.
   */
  val text = ObservableField<Spanned>(TextUtils.fromHtml(resourceString))

  /**
   * Holds a color resource id, not a color value; the binding adapters resolve it against the
   * view's context.
   */
  val backgroundColor = ObservableField<Int>(backgroundColorRes())

  val foregroundColor = ObservableField<Int>(foregroundColorRes())

  fun click(view: View) {
    CalnovoPro.sdk().preferences.paywallConversionButtonListener?.
      onPaywallConversionButtonClicked(view.context, previewArticleInformation)
    closeParentActivity.value = true
  }

  fun updateTheme(newTheme: ReaderTheme) {
    // Must be set before the two recomputations, which read currentReaderTheme.
    currentReaderTheme = newTheme
    backgroundColor.set(backgroundColorRes())
    foregroundColor.set(foregroundColorRes())
  }

  private fun backgroundColorRes(): Int {
    return when (currentReaderTheme) {
      ReaderTheme.LIGHT -> android.R.color.white
      ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
      ReaderTheme.GREY -> R.color.zsdk_grey_bottombar_bkg
      ReaderTheme.DARK -> R.color.zsdk_dark_mode_bkg
    }
  }

  private fun foregroundColorRes(): Int {
    return when (currentReaderTheme) {
      ReaderTheme.LIGHT -> R.color.zsdk_reader_toolbar_text_light
      ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
      ReaderTheme.GREY -> R.color.zsdk_sepia_mode_bkg
      ReaderTheme.DARK -> R.color.zsdk_sepia_mode_bkg
    }
  }
}
