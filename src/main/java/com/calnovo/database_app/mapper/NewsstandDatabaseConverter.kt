/*
 * Converts newsstand info between NewsstandInfoDdo and NewsstandTable, and exposes the
 * library-issue list mapping through a companion function. convertNewsstandInfo passes 0 as the
 * first argument and null in three other slots. convertNewsstandTable reads back only the named
 * info fields, so any other table columns are dropped on the way to the domain object.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.dao.NewsstandTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsstandDatabaseConverter @Inject constructor() {

    companion object {
        /**
         * Callable without an instance; it simply delegates to MAP_LIBRARY_ISSUE_DATABASE_TABLES.
         */
        fun convertLibraryIssueTableToDomainObject(libraryIssueTables: List<LibraryIssueTable>): List<IssueDatabaseDdo> = MAP_LIBRARY_ISSUE_DATABASE_TABLES(libraryIssueTables)
    }

    fun convertNewsstandInfo(newsstandInfo: NewsstandInfoDdo) = NewsstandTable(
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

    fun convertNewsstandTable(newsstandTable: NewsstandTable) = NewsstandInfoDdo(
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
