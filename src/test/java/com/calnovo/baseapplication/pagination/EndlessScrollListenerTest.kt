/*
 * Drives EndlessScrollListener with a LinearLayoutManager whose item count and last visible
 * position are set by the test, and records each onLoadMore call as a page and total pair. scroll
 * sets both values and then fires one onScrolled. The listener therefore sees fresh numbers from
 * layoutManager on every call.
 */
package com.calnovo.baseapplication.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessScrollListenerTest {

    private val context = RuntimeEnvironment.getApplication()
    private var items = 0
    private var lastVisible = 0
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
        // A dy of 10 is a downward scroll. The RecyclerView is new and empty, so the counts that
        // matter are the ones overridden on layoutManager above.
        listener.onScrolled(RecyclerView(context), 0, 10)
    }

    @Test
    fun loadsTheNextPageOnceNearTheEndAndWaitsForItsItems() {
        scroll(20, 10)
        scroll(20, 17)
        // With 20 items, neither position 17 nor position 19 asks a second time. Page 1 stays the
        // only load until the count grows to 40, as the next assertion shows.
        scroll(20, 19)
        assertEquals(listOf(1 to 20), loads)

        scroll(40, 30)
        scroll(40, 37)
        assertEquals(listOf(1 to 20, 2 to 40), loads)
    }

    @Test
    fun aShorterListStartsThePagesAgain() {
        scroll(20, 17)
        // Dropping the count to 0 is what lets the next list of 10 start again at page 1.
        scroll(0, 0)
        scroll(10, 7)
        assertEquals(listOf(1 to 20, 1 to 10), loads)
    }
}
