/*
 * Five read-only properties, one facade each for auth, content, engine, preferences and reader.
 */
package com.calnovo.sdk

/**
 * The SDK's entry points, as CalnovoPro.sdk() returns them.
 */
interface CalnovoProSDK {
    val auth: CalnovoProAuth
    val content: CalnovoProContent
    val engine: CalnovoProEngine
    val preferences: CalnovoProPreferences
    val reader: CalnovoProReader
}
