/*
 * Lists the objects SdkManager fetches through EntryPointResolver at construction: five managers
 * behind the public API, three repositories, and the coroutine dispatchers it uses to launch its
 * background tasks.
 */
package com.calnovo.sdk

import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import coroutine.CalnovoCoroutineDispatchers

internal interface SdkManagerEntryPoint {
    fun calnovoProReader(): CalnovoProReader
    fun contentManager(): CalnovoProContent
    fun preferencesManager(): CalnovoProPreferences
    fun authManager(): CalnovoProAuth
    fun engineManager(): CalnovoProEngine
    fun databaseRepository(): DatabaseRepository
    fun userRepository(): UserRepository
    fun fileSystemRepository(): FileSystemRepository
    fun coroutineDispatchers(): CalnovoCoroutineDispatchers
}
