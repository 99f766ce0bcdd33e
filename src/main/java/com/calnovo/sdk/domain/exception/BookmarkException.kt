/*
 * A Throwable, not an Exception, that carries the bookmark DTO that could not be processed.
 */
package com.calnovo.sdk.domain.exception

import com.calnovo.sdk.data.webservice.model.BookmarkDto

class BookmarkException(val bookmarkDto: BookmarkDto) : Throwable("Bookmark couldn't be processed")
