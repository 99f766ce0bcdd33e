/*
 * A PDF reader implements PdfModeActions and a text reader implements TextModeActions, and both
 * inherit CommonActions, so font size and speech exist only for text.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * What the text tools dialog tells the reader that opened it: the common actions, plus those of
 * the PDF reader or of the text readers.
 */
interface TextToolsListener {

    interface CommonActions {
        fun onBrightnessChanged(brightness: Int)

        fun onBrightnessSaved(brightness: Int)

        fun trackChangesScreenBrightness()

        /**
         * Passes both the previous theme and the chosen one.
         */
        fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)
    }

    interface PdfModeActions : CommonActions {
        fun onTextToolFeatureNotAvailable()
    }

    interface TextModeActions : CommonActions {
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)

        fun onTextToSpeechClicked()
    }
}
