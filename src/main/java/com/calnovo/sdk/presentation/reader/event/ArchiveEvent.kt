/*
 * Immutable event value carrying a publication id and an issue id.
 */
package com.calnovo.sdk.presentation.reader.event

data class ArchiveEvent(val publicationId: Int, val issueId: Int)
