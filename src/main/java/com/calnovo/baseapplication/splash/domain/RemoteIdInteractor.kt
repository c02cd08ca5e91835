/*
 * Wraps one StringFormatter and passes each id given to format straight to it.
 */
package com.calnovo.baseapplication.splash.domain

import app.network.api.StringFormatter

/**
 * Use case of RemoteIdFormatter.
 *
 */
class RemoteIdInteractor(
  private val remoteIdFormatter: StringFormatter
) {
  fun format(unformattedId: String): String {
    return remoteIdFormatter.format(unformattedId)
  }
}
