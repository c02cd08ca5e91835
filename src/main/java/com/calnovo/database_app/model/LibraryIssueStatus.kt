/*
 * UNPUBLISHED is 0, PUBLISHED 1 and ARCHIVED 2; reordering constants changes stored values.
 */
package com.calnovo.database_app.model

/** A library issue's status as the backend numbers it; the library stores the ordinal. */
enum class LibraryIssueStatus {
    UNPUBLISHED,
    PUBLISHED,
    ARCHIVED
}
