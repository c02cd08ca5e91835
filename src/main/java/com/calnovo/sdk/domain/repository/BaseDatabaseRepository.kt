/*
 * The Callable's result is discarded, and @Throws makes SQLException a checked exception for Java
 * callers.
 */
package com.calnovo.sdk.domain.repository

import java.sql.SQLException
import java.util.concurrent.Callable

/**
 * Database operations shared by the SDK repositories.
 */
interface BaseDatabaseRepository {
    @Throws(SQLException::class)
    fun callInTransaction(callable: Callable<*>)
}
