/*
 * Converts newsstand rows to NewsstandInfoDdo values and back, and adds a static helper that hands
 * issue-row lists to MAP_LIBRARY_ISSUE_DATABASE_TABLES. Building a row puts 0 in the first
 * constructor slot and null in three other slots. Reading a row back copies only the identifying,
 * naming, catalog, currency, locale and language fields, so the slots left null are never read.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.dao.NewsstandTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo

class NewsstandDatabaseConverter {

    companion object {
        /**
         * This helper lives in the companion object, so it needs no converter instance, unlike the
         * two methods below.
         */
        fun convertLibraryIssueTableToDomainObject(libraryIssueTables: List<LibraryIssueTable>): List<IssueDatabaseDdo> =
                MAP_LIBRARY_ISSUE_DATABASE_TABLES(libraryIssueTables)
    }

    fun convertNewsstandInfo(newsstandInfo: NewsstandInfoDdo) =
        NewsstandTable(
            0,
            newsstandInfo.id,
            newsstandInfo.projectId,
            newsstandInfo.type,
            newsstandInfo.name,
            newsstandInfo.internalName,
            newsstandInfo.catalogId,
            null,
            newsstandInfo.currencyCode,
            newsstandInfo.localeCode,
            newsstandInfo.languageCode,
            null,
            null
        )

    fun convertNewsstandTable(newsstandTable: NewsstandTable) =
        NewsstandInfoDdo(
            id = newsstandTable.newsstandId,
            projectId = newsstandTable.projectId,
            type = newsstandTable.type,
            name = newsstandTable.name,
            internalName = newsstandTable.internalName,
            catalogId = newsstandTable.catalogId,
            currencyCode = newsstandTable.currencyCode,
            localeCode = newsstandTable.localeCode,
            languageCode = newsstandTable.languageCode
        )
}
