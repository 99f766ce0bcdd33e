/*
 * Tests the endless-scroll listener and the story list's loading row under Robolectric. A
 * LinearLayoutManager subclass reads its item count and last visible position from two mutable
 * fields, so scroll() sets them and calls onScrolled directly. Each onLoadMore call is recorded as
 * a page and total pair for the tests to compare. The third test instead builds a real list in a
 * shown activity and counts its child views after idling the main looper.
 */
package com.calnovo.baseapplication.pagination

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnovo.baseapplication.story.presentation.view.adapter.StoryListAdapter
import com.calnovo.baseapplication.tabs.StoryView
import com.sew.news.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessScrollListenerTest {

    private val context = RuntimeEnvironment.getApplication()
    private var items = 0
    private var lastVisible = 0
    /**
     * Overriding these two lets a test fake any list length and scroll position without laying out
     * any rows.
     */
    private val layoutManager = object : LinearLayoutManager(context) {
        override fun getItemCount() = items
        override fun findLastVisibleItemPosition() = lastVisible
    }
    private val loads = mutableListOf<Pair<Int, Int>>()
    private val listener = object : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            loads += page to totalItemsCount
        }
    }

    private fun scroll(count: Int, last: Int) {
        items = count
        lastVisible = last
        // Only the layout manager's fields and the downward dy of 10 matter here; the fresh
        // RecyclerView is never attached or laid out.
        listener.onScrolled(RecyclerView(context), 0, 10)
    }

    @Test
    fun loadsTheNextPageOnceNearTheEndAndWaitsForItsItems() {
        // With 20 items, position 10 starts no load and 17 starts page 1; 19 starts none, since
        // the count is still 20 and the listener waits for new items.
        scroll(20, 10)
        scroll(20, 17)
        scroll(20, 19)
        assertEquals(listOf(1 to 20), loads)

        // Once the count grows to 40, position 37 starts page 2 with a total of 40.
        scroll(40, 30)
        scroll(40, 37)
        assertEquals(listOf(1 to 20, 2 to 40), loads)
    }

    @Test
    fun aShorterListStartsThePagesAgain() {
        scroll(20, 17)
        // Dropping to 0 items resets the pages, so the next load, at 10 items, is page 1 again.
        scroll(0, 0)
        scroll(10, 7)
        assertEquals(listOf(1 to 20, 1 to 10), loads)
    }

    @Test
    fun theLoadingRowShowsBelowTheArticlesWhileTheNextPageLoadsAndGoesWhenItHasCome() {
        // the explore tab's list as FeaturedArticlesPageFragment wires it, in a shown screen
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val stories = (1..2).map { StoryView(it, "Story $it", image = "", relatedIssue = null, readingTime = 3) }.toMutableList()
        val adapter = StoryListAdapter(screen, stories, null)
        val list = RecyclerView(screen).apply {
            layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.articles_column_count), StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
        }
        screen.setContentView(list)
        // the frames that lay the list out and animate a row's coming or going
        fun rows(): Int { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); return list.childCount }
        assertEquals(2, rows())
        adapter.setLoading(true)
        // Turning loading on adds one extra row below the two stories.
        assertEquals(3, rows())
        // the next page comes: its rows are added below the first, then the loading ends
        stories += StoryView(3, "Story 3", image = "", relatedIssue = null, readingTime = 3)
        adapter.notifyItemRangeInserted(2, 1)
        adapter.setLoading(false)
        // Still three rows: the new story is added and the loading row is removed.
        assertEquals(3, rows())
    }
}
