/*
 * Bridges a reader WebView and its text actions by turning presenter state into JavaScript that
 * restyles the loaded page. Theme, font size and CTA state live in fields, and each setter updates
 * its field and then calls applyJavascript, which rebuilds the whole script from current values.
 * Copy, share, search and translate are passed straight to the resource manager. Language
 * detection and wiki lookups run through TaskLauncher with the injected dispatchers. The detected
 * articleLocale feeds later wikiText lookups, whose results are stored in wikiDefinition and
 * forwarded to the view.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher
import java.util.Locale

class ReaderWebViewPresenter(
    private val view: ReaderWebViewContract.View,
    private val wikiInteractor: WikiInteractor,
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val languageIdentifierManager: LanguageIdentifierManager,
    private val readerWebViewResourceManager: ReaderWebViewResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers
) : ReaderWebViewContract.Presenter {
    /**
     * Written on every successful lookup, including lookups whose definition is null.
     */
    var wikiDefinition: WikiDefinition? = null
    /**
     * Inserted verbatim before "em" in the article-body rule, so "1.2" yields font-size:1.2em.
     */
    private var fontSize: String? = null
    private var containsCTA: Boolean = false
    /**
     * Appended after themeStyle on the body; setContainsCTA keeps it in step with containsCTA.
     */
    private var customStyle: String = ""
    /**
     * Matches the background-color in themeStyle for SEPIA, GREY and DARK, and is white for LIGHT,
     * so the CTA overlay takes the page colour.
     */
    private var backgroundHex: String = "#ffffff"

    /**
     * Without a CTA the overlay div remains in the page but is transparent.
     */
    private val ctaBackground: String
        get() = if (containsCTA) backgroundHex else "transparent"

    /**
     * Language for wiki lookups. It stays English until getArticleLanguage succeeds and returns to
     * English if detection fails.
     */
    var articleLocale: Locale = Locale.ENGLISH

    /**
     * Only the wiki lookup is held here, so a new lookup can cancel the previous one; language
     * detection is not tracked.
     */
    private var currentTask: Task? = null

    override var viewMode: ReaderTheme = ReaderTheme.LIGHT
    override var themeStyle: String = ""

    /**
     * Each element's original inline style is saved once in data-orig-style, and the theme is
     * always prefixed to that saved value, so switching from DARK to SEPIA replaces the dark
     * colours instead of stacking them. The #cta-bg div is inserted only when absent, so repeated
     * calls restyle a single overlay.
     */
    override fun applyJavascript() {
        val javascriptCode =
            "javascript:" + """var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$themeStyle$customStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            var originalStyle = allTags[i].getAttribute('data-orig-style');
                                            if (originalStyle == null) {
                                                originalStyle = allTags[i].getAttribute('style') || '';
                                                allTags[i].setAttribute('data-orig-style', originalStyle);
                                            }
                                            allTags[i].setAttribute('style', '$themeStyle' + originalStyle);
                                        }
                                        document.getElementById('article-body').setAttribute('style','$themeStyle;font-size:${fontSize}em');
                                        
                                        var preCtaHtml = document.querySelector('#cta-bg');
                                        
                                        if (preCtaHtml == null) {
                                            document.body.insertAdjacentHTML('beforeend', '<div id="cta-bg">&nbsp;</div>');
                                        }
                                        
                                        document.querySelector('#cta-bg').setAttribute('style', '${CTA_OVERLAY_STYLE}background:$ctaBackground;')
                                        
                                        """.trimMargin()

        view.sendJavascriptToView(javascriptCode)

    }

    /**
     * Three parallel mappings give a colour resource for the native view, CSS for the page, and a
     * hex value for the CTA overlay. LIGHT maps to empty CSS, so elements fall back to their saved
     * original styles.
     */
    override fun changeTheme(viewMode: ReaderTheme) {
        this.viewMode = viewMode
        val backgroundColor = when (viewMode) {
            ReaderTheme.LIGHT -> android.R.color.white
            ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
            ReaderTheme.GREY -> R.color.zsdk_grey_mode_bkg
            ReaderTheme.DARK -> android.R.color.black
        }

        themeStyle = when (viewMode) {
            ReaderTheme.LIGHT -> {
                ""
            }
            ReaderTheme.SEPIA -> {
                "background-color:#f7f1e5;color:#4c331f;"
            }
            ReaderTheme.GREY -> {
                "background-color:#3B3B3B;color:#F7F7F7;"
            }
            ReaderTheme.DARK -> {
                "background-color:#000000;color:#ffffff;"
            }
        }

        backgroundHex = when (viewMode) {
            ReaderTheme.LIGHT -> "#ffffff"
            ReaderTheme.SEPIA -> "#f7f1e5"
            ReaderTheme.GREY -> "#3B3B3B"
            ReaderTheme.DARK -> "#000000"
        }

        // The view is notified first, then the script runs with the new themeStyle and
        // backgroundHex.
        view.onViewModeChanged(viewMode, backgroundColor, themeStyle)
        applyJavascript()
    }

    override fun copyText(text: String) {
        readerWebViewResourceManager.copyText(text)
    }

    /**
     * Markup is removed before the text reaches the identifier. Until this task finishes, wikiText
     * uses the previous locale.
     */
    override fun getArticleLanguage(contents: String) {
        TaskLauncher.launchTask(
            block = {
                val extractedContents = htmlCleanerInteractor.cleanHtml(contents)
                languageIdentifierManager.identifyLanguage(extractedContents)
            },
            onSuccess = {
                articleLocale = it
            },
            onError = {
                articleLocale = Locale.ENGLISH
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun isTranslateAvailable(): Boolean = readerWebViewResourceManager.isTranslateAvailable()

    override fun searchText(text: String) {
        readerWebViewResourceManager.searchText(text)
    }

    /**
     * With a CTA, the body gets a bottom margin and a fade mask and the overlay takes the page
     * colour; setting it to false clears both.
     */
    override fun setContainsCTA(containsCTA: Boolean) {
        this.containsCTA = containsCTA
        this.customStyle = if (containsCTA) CTA_PREVIEW_STYLE else ""
        applyJavascript()
    }

    override fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        applyJavascript()
    }

    override fun shareText(text: String) {
        readerWebViewResourceManager.shareText(text)
    }

    override fun translateText(text: String) {
        readerWebViewResourceManager.translateText(text)
    }

    /**
     * The definition sheet opens immediately, before any result exists. For "New  York — City",
     * splitting on each whitespace character gives New, "", York, —, City; the filter drops "" and
     * "—", and take(2) leaves New and York. Here \w matches only ASCII letters, digits and
     * underscore, so a token containing none of them is dropped. If nothing qualifies, an empty
     * list is still sent.
     */
    override fun wikiText(text: String) {
        view.openDefinitionBS(text)

        // At most the first two non-blank words containing word characters are looked up
        val words = text.split("\\s".toRegex()).filter { it.isNotEmpty() && !it.isBlank() && "[\\w\\d]+".toRegex().containsMatchIn(it) }.take(2)
        // Cancels any lookup still running before the new one starts.
        currentTask?.cancel()

        currentTask = TaskLauncher.launchTask(
            block = { wikiInteractor.getDefinition(words, articleLocale) },
            onSuccess = {
                wikiDefinition = it

                wikiDefinition?.let {
                    // A definition with null text is reported as no results, while a thrown error
                    // goes to onDefinitionError.
                    if (it.definition == null) {
                        view.onDefinitionNoResults(it)
                    } else {
                        view.onDefinitionSuccess(it)
                    }
                }
            },
            onError = {
                view.onDefinitionError(it)
            },
            dispatchers = coroutineDispatchers
        )
    }
}
