/*
 * Sends a user's bookmarks to and from CalnovoApi: it reads them page by page from a date onward,
 * uploads story and PDF bookmarks in one request, and deletes them by id. Each operation gets its
 * ids from UserRepository and builds its request inside retryIO. Only the read path calls
 * validate() and returns data, while the two write paths return Unit.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.data.model.validate
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.toApiFormat
import com.calnovo.sdk.data.webservice.model.toBookmarkRequestDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.UserRepository
import app.coroutine.TaskLauncher.retryIO
import java.util.Date

internal class BookmarkNetworkRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository
) : BookmarkNetworkRepository {
    override suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto> =
        retryIO {
            // The user id is sent as text and the date in the format from toApiFormat, so callers
            // pass a plain Date and an Int page.
            val userId = userRepository.getUserId().toString()
            val date = from.toApiFormat()
            calnovoApi.getBookmarks(userId, date, page = page).validate()
        }

    override suspend fun putBookmarks(
        storyBookmarks: List<StoryBookmark>,
        pdfBookmarks: List<PdfBookmark>
    ) {
        retryIO {
            val projectId = userRepository.getProjectId().toString()
            // Story bookmarks come first in the request list and PDF bookmarks are appended after
            // them, all tagged with the same projectId; two empty inputs still produce one call
            // with an empty list.
            val bookmarkRequest = storyBookmarks.map {
                it.toBookmarkRequestDto(projectId)
            }.toMutableList()

            bookmarkRequest.addAll(pdfBookmarks.map {
                it.toBookmarkRequestDto(projectId)
            })

            calnovoApi.putBookmarks(bookmarkRequest)
        }
    }

    override suspend fun deleteBookmarks(bookmarkIds: List<String>) {
        retryIO {
            // Each id becomes its own delete entry, in order and with duplicates kept; an empty id
            // list still sends a request.
            val request = bookmarkIds.map {
                BookmarkDeleteRequestDto(id = it)
            }
            calnovoApi.deleteBookmarks(request)
        }
    }
}
