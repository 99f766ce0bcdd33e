/*
 * Checks the order in which ApplicationInitializerImpl calls the four start-up steps of
 * CalnovoApplicationInteractor, using the shared fake helper with one answer per step.
 */
package com.calnovo.baseapplication.startup

import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplicationInitializerTest {

    @Test
    fun startUpSetsAnalyticsUpBeforeTheReaderSharingAndLibrarySync() {
        val steps = mutableListOf<String>()
        // Pairs a method name with an answer that records that name, so steps lists the calls in
        // the order they happened; other interactor methods are not recorded.
        val step = { name: String -> name to { _: List<Any?> -> steps += name } }
        val interactor = fake<CalnovoApplicationInteractor>(
            step("initializeAnalytics"), step("initializeReaderSDK"),
            step("initializeSharingRepository"), step("initializeSyncLibraryService")
        )

        ApplicationInitializerImpl(interactor).initializeCalnovoApplication()

        // The list must match exactly, so a changed order, an extra call or a missing step fails
        // the test.
        assertEquals(
            listOf("initializeAnalytics", "initializeReaderSDK", "initializeSharingRepository", "initializeSyncLibraryService"),
            steps
        )
    }
}
