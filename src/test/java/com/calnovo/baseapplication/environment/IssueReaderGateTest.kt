/*
 * Builds CalnovoSdkInteractorImpl with collaborators from fake, where each step(name) records its
 * calls with their arguments in steps, and other entries give the last-login date and the
 * connectivity flag. Each test calls openReader(3, 40, protected) and compares the recorded steps.
 * Offline and protected, the last sign-in must be within the window, or CheckoutExpiredException
 * is thrown before any step.
 */
package com.calnovo.baseapplication.environment

import app.coroutine.CoroutineDispatchers
import com.calnovo.baseapplication.fake
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Opening an issue through the reader: a protected (checked-out) issue opens offline only within
 * thirty days of the last sign-in.
 */
class IssueReaderGateTest {

    private val steps = mutableListOf<String>()

    private fun reader(online: Boolean, daysSinceLogin: Long): IssueReader {
        // step("openReader") gives "openReader" paired with a lambda that appends, for example,
        // "openReader[40]" from the name and the argument list.
        val step = { name: String -> name to { args: List<Any?> -> steps += "$name$args"; Unit } }
        // The date is taken from the clock when reader is called, so 29 days is just inside the
        // thirty-day window and 31 just outside.
        val lastLogin = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceLogin))
        val unconfined = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        return CalnovoSdkInteractorImpl(
            fake(step("openReader")), fake(step("clearReviewState")), fake(), fake("getLastLoginDate" to { _: List<Any?> -> lastLogin }),
            fake("isConnected" to { _: List<Any?> -> online }), fake(step("setLastReadIssue")), fake(), fake(),
            fake(step("trackReadEvent")), unconfined, fake()
        )
    }

    @Test
    fun aProtectedIssueOpensOfflineWithinThirtyDaysOfTheLastSignIn() = runBlocking {
        reader(online = false, daysSinceLogin = 29).openReader(3, 40, true)

        // Expected order: save the last-read issue, open the reader, track the read, clear the
        // review state.
        assertEquals(listOf("setLastReadIssue[3, 40]", "openReader[40]", "trackReadEvent[3, 40]", "clearReviewState[]"), steps)
    }

    @Test
    fun aProtectedIssueOfflineForLongerFailsWithoutOpeningAnything() = runBlocking {
        try {
            reader(online = false, daysSinceLogin = 31).openReader(3, 40, true)
            fail("opened an expired checkout")
        } catch (expected: CheckoutExpiredException) {
        }
        // Nothing was recorded, so the expiry check runs before setLastReadIssue.
        assertEquals(emptyList<String>(), steps)
    }

    @Test
    fun onlineOrUnprotectedIssuesOpenWhateverTheLastSignIn() = runBlocking {
        reader(online = true, daysSinceLogin = 400).openReader(3, 40, true)
        // Online with 400 days, or offline and unprotected, both open; only openReader steps are
        // compared because the other steps run as well.
        reader(online = false, daysSinceLogin = 400).openReader(3, 41, false)

        assertEquals(listOf("openReader[40]", "openReader[41]"), steps.filter { it.startsWith("openReader") })
    }
}
