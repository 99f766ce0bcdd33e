/*
 * Pager adapter over a mixed list of reader items that picks a fragment type for each position by
 * the item's runtime class. Cover, ad and thank-you items get their own fragments, and every other
 * item becomes a story fragment. The constructor copies the input into `all` and splits out story
 * and ad items. Story-type fragments receive their index within `stories` and the story count, not
 * their pager position. The optional metered paywall entity goes to story, article and preview
 * fragments.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfAdFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfStoryViewFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfThankYouForReadingFragment

import java.util.ArrayList

class HtmlReaderFragmentPagerAdapter(
    fm: FragmentManager,
    stories: ArrayList<BaseStoryViewItem>,
    val meteredPaywallEntity: MeteredPaywallEntity? = null
) : FragmentStatePagerAdapter(fm) {

    /**
     * Copying means later changes to the caller's list do not shift the pager's pages.
     */
    private val all: ArrayList<BaseStoryViewItem> = ArrayList(stories)
    /**
     * Holds only StoryViewItem instances, in the same relative order they have in `all`.
     */
    private val stories: ArrayList<BaseStoryViewItem> = ArrayList()
    private val ads: ArrayList<BaseStoryViewItem> = ArrayList()

    init {
        all.forEach {
            // The when has no else, so items of any other class are kept only in `all`.
            when (it) {
                is StoryViewItem -> {
                    this.stories.add(it)
                }
                is StoryAdViewItem -> {
                    this.ads.add(it)
                }
            }
        }
    }

    override fun getCount(): Int = all.size

    /**
     * Type checks run top to bottom and the first matching branch decides the fragment.
     */
    override fun getItem(position: Int): Fragment = when {
        all[position] is CoverImageViewItem ->
            newInstanceOfImageFragment(all[position] as CoverImageViewItem)
        all[position] is StoryAdViewItem ->
            newInstanceOfAdFragment(all[position] as StoryAdViewItem)
        all[position] is StoryViewItem -> {
            // Example: with all = [cover, story A, ad, story B], position 3 gives relativePosition
            // 1 and storiesCount 2.
            val relativePosition = stories.indexOf(all[position])
            newInstanceOfStoryViewFragment(
                position = relativePosition,
                storiesCount = stories.size,
                item = all[position],
                meteredPaywallEntity = meteredPaywallEntity
            )
        }
        all[position] is ArticleViewItem -> {
            // indexOf compares with equals, so it returns -1 when no element of `stories` equals
            // this item.
            val relativePosition = stories.indexOf(all[position])
            newInstanceOfStoryViewFragment(
                position = relativePosition,
                storiesCount = stories.size,
                item = all[position],
                meteredPaywallEntity = meteredPaywallEntity
            )
        }
        all[position] is PreviewArticleViewItem -> {
            val relativePosition = stories.indexOf(all[position])
            newInstanceOfStoryViewFragment(
                position = relativePosition,
                storiesCount = stories.size,
                item = all[position],
                previewMode = true,
                meteredPaywallEntity = meteredPaywallEntity
            )
        }
        // Publication and issue ids come from the first item in `all`, not from the thank-you item
        // itself.
        all[position] is ThankYouViewItem ->
            newInstanceOfThankYouForReadingFragment(
                publicationId = all[0].publicationId,
                issueId = all[0].issueId
            )
        else -> {
            // Unmatched item types build a non-preview story fragment without the paywall entity.
            val relativePosition = stories.indexOf(all[position])
            newInstanceOfStoryViewFragment(
                position = relativePosition,
                storiesCount = stories.size,
                item = all[position],
                previewMode = false
            )
        }
    }

    /**
     * Returns null for any non-story item; an out-of-range position throws from the list access.
     */
    fun getStory(position: Int): StoryViewItem? {
        return if (all[position] is StoryViewItem)
            all[position] as StoryViewItem
        else
            null
    }
}
