/*
 * Starts NewsstandBackend for its URL and the shared TestSdk, then builds
 * CategoryIssueListInteractor over NewsstandsServiceImpl, whose ServicesRetrofitAdapter points at
 * that URL. The store answers getCurrentNewsstand with a fixed newsstand, and the test checks the
 * publication and issue pairs that category 113 yields.
 */
package com.calnovo.baseapplication.category

import android.app.Application
import app.auth.service.NewsstandsServiceImpl
import app.library.store.LibraryIssueStore
import app.logging.FileLogger
import app.network.ServicesRetrofitAdapter
import backend.NewsstandBackend
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor
import com.calnovo.baseapplication.fake
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A category lists the publications the stand-in backend files under it, through the program's
 * newsstand service over its Retrofit adapter (whose requests need the reader SDK started, as the
 * application's start-up does; the tests share one SDK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryIssueListInteractorTest {

    @Test
    fun aCategoryListsItsPublications() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The URL is started first because the adapter built below is bound to it.
        val url = NewsstandBackend.start()
        TestSdk.start()
        val store = fake<LibraryIssueStore>("getCurrentNewsstand" to { NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en") })
        val interactor = CategoryIssueListInteractor(NewsstandsServiceImpl(ServicesRetrofitAdapter(url, FileLogger(app, 1), app), 1, 1, 1), store, fake())
        // The category is set on the interactor, not passed to getIssues, so it has to be set
        // before the call.
        interactor.categoryId = 113
        val science = interactor.getIssues("", 1, 20, "", 0)
        // Exactly one pair is expected; any extra issue or a different publication name fails the
        // comparison.
        assertEquals(listOf("Orbit Science" to 201), science.map { it.publicationName to it.issueId })
    }
}
