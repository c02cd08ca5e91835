/*
 * Declares file-private constants: a bulk delay, a sync page size, a log tag.
 */
package com.calnovo.sdk.domain.interactor

private const val BULK_DELAY = 5000L

private const val SYNC_PAGE_SIZE = 100

private val TAG = BookmarkInteractor::class.java.simpleName
