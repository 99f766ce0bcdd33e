/*
 * Table-of-contents contract. The actions load or filter an issue's stories. The view is set up
 * with an issue and a theme, then shows stories or an empty search, tracks searches, and can be
 * shown or hidden.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

interface TocContract {
    interface ViewActions {
        fun getStories(information: IssueInformation)
        fun filterStories(information: IssueInformation, query: String)
    }

    interface View : ReaderThemeContract {

        /**
         * The listener defaults to null, so a caller may set up the view without handling item
         * clicks.
         */
        fun setup(
            information: IssueInformation,
            theme: ReaderTheme,
            listener: TocLayout.OnClickTocItemListener? = null
        )

        fun showStories(stories: List<TocStoryView>)
        fun showEmptySearch()
        fun trackSearch(information: IssueInformation, query: String, position: Int)

        fun show()
        fun hide()
    }
}
