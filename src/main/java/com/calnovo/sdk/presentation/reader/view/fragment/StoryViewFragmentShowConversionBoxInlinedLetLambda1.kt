/*
 * Routes conversion box actions back to the StoryViewFragment that attached it in
 * showConversionBox. Closing the box logs an analytics event through the fragment. Navigating
 * hides the box and asks the host's ArticleReaderInterface to open the issue profile.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.common.view.ConversionBoxView
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem

class StoryViewFragmentShowConversionBoxInlinedLetLambda1 internal constructor(
    private val conversionBoxView: ConversionBoxView,
    private val fragment: StoryViewFragment,
    private val storyFeaturedViewItem: ArticleViewItem
) : ConversionBoxView.OnConversionBoxListener {

    override fun onConversionBoxClosed() {
        fragment.trackConversionBoxClose(storyFeaturedViewItem)
    }

    override fun onNavigateClicked() {
        conversionBoxView.hide()

        if (fragment.articleReaderInterface != null) {
            // A featured article passes false and any other article passes true. Nothing happens
            // if the host lacks ArticleReaderInterface.
            if (storyFeaturedViewItem.isFeaturedArticle) {
                fragment.articleReaderInterface
                    ?.clickOnNavigateToIssueProfile(false)
            } else {
                fragment.articleReaderInterface
                    ?.clickOnNavigateToIssueProfile(true)
            }
        }
    }
}
