package com.calnovo.baseapplication.library

import android.app.Application
import app.auth.service.ArchiveNetworkServiceImpl
import app.auth.service.NewsstandsServiceImpl
import app.database.repository.LibraryRepositoryImpl
import app.network.RetrofitAdapter2
import backend.NewsstandBackend
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.library.domain.ArchiveInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import database.DatabaseHelper2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * Syncing the library, as the sync service's presenter asks the loader to, brings the signed-in
 * reader's issues from the stand-in backend into the local library, and an issue bought since the
 * last sync comes with the next one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrarySyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun syncingTheLibraryFetchesTheReadersIssuesAndThenTheNewlyBoughtOne() = runBlocking {
        TestSdk.start()
        val baseUrl = NewsstandBackend.start()
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        val userId = retrofit.create(NewsstandsApi::class.java)
            .signUpUser(SignUpRequestDto(1, 1, "library${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id

        val service = NewsstandsServiceImpl(RetrofitAdapter2(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1)
        val store = LibraryRepositoryImpl(DatabaseHelper2(app), NewsstandDatabaseConverter())
        store.saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en"))
        val user = fake<app.paywall.config.user.UserPreferences>("isUserLogged" to { _ -> true }, "getUserId" to { _ -> userId },
            "getLastLoginDate" to { _ -> Date(0) }, "resetPreferences" to { _ -> Unit })
        val reader = fake<com.calnovo.baseapplication.settings.ReaderService>(
            "getIssuesInformation" to { _ -> emptyList<Any>() }, "deleteIssues" to { _ -> true })
        val loader = LibraryIssuesLoaderInteractorImpl(LibraryIssuesSyncInteractorImpl(service, store, reader, user),
            ArchiveInteractorImpl(ArchiveNetworkServiceImpl(service), store, fake(), user), store, reader, user)

        loader.loadLibraryIssues()
        assertEquals(listOf(101), store.getPendingIssues().map { it.issueId })

        val order = retrofit.create(CommerceApi::class.java).postOrder(
            RegularOrderRequestDto(OrderRequestDto().apply { this.userId = userId; countryCode = "US"; newsstandId = 1 })
                .apply { items = listOf(OrderRequestDto.Items().apply { productId = 1102 }) }).validate()
        NewsstandBackend.get().markPaid(order.id)
        loader.loadLibraryIssues()
        assertEquals(setOf(101, 102), store.getPendingIssues().map { it.issueId }.toSet())
    }
}
