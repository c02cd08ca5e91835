/*
 * A single stateless object, so every reference to it is the same instance.
 */
package com.calnovo.sdk.presentation.download.event

object DownloadFinishedEvent
