/*
 * Gives database repositories one transaction helper, which runs a callable through ORMLite's
 * TransactionManager on the helper's connection source.
 */
package com.calnovo.sdk.data.database

import com.j256.ormlite.misc.TransactionManager
import com.calnovo.sdk.domain.repository.BaseDatabaseRepository
import java.sql.SQLException
import java.util.concurrent.Callable

abstract class BaseDatabaseRepositoryImpl(
    protected val databaseHelper: DatabaseHelper
): BaseDatabaseRepository {

    /**
     * Call in database transaction
     * @param callable Callable implementation
     */
    @Throws(SQLException::class)
    override fun callInTransaction(callable: Callable<*>) {
        // ORMLite rolls the transaction back if the callable throws and rethrows the error; the
        // callable's return value is dropped.
        TransactionManager.callInTransaction(databaseHelper.connectionSource, callable)
    }
}
