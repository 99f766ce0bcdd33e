package com.calnovo.baseapplication.settings

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.calnovo.baseapplication.data.sdk.SharedPreferencesSettingsRepository
import com.calnovo.baseapplication.fake
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReadingModeSettingsTest {

    private val pushedToReader = mutableListOf<Any?>()

    private fun settings(vararg configuredModes: String): SharedPreferencesSettingsRepository {
        val context = RuntimeEnvironment.getApplication()
        return SharedPreferencesSettingsRepository(
            fake("getReadingModes" to { _: List<Any?> -> arrayOf(*configuredModes) }),
            context.contentResolver,
            context.getSharedPreferences("reading", Context.MODE_PRIVATE),
            fake("setDefaultReaderMode" to { args: List<Any?> -> pushedToReader += args[0] })
        )
    }

    @Test
    fun theFirstConfiguredModeIsTheDefaultUntilTheReaderChoosesAnother() {
        assertEquals(ReadMode.PDF, settings("pdf", "text").getDefaultReadingModeForReaderSDK())
        assertEquals(ReadMode.TEXT, settings("text", "pdf").getDefaultReadingModeForReaderSDK())

        val settings = settings("pdf")
        settings.saveDefaultReadingMode(ReadMode.TEXT.value)

        assertEquals(ReadMode.TEXT, settings.getDefaultReadingModeForReaderSDK())
        assertEquals(listOf<Any?>(ReadMode.TEXT.value), pushedToReader)
    }

    @Test
    fun cleaningUpForgetsTheChoiceAndHandsTheConfiguredModeBackToTheReader() {
        val settings = settings("pdf")
        settings.saveDefaultReadingMode(ReadMode.TEXT.value)

        settings.cleanUpPreferences()

        assertEquals(ReadMode.PDF, settings.getDefaultReadingModeForReaderSDK())
        assertEquals(listOf<Any?>(ReadMode.TEXT.value, ReadMode.PDF.value), pushedToReader)
    }
}
