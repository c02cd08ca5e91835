/*
 * Saves, reads and clears the user record in the database helper's user table, with one DAO call
 * per method.
 */
package app.data.user

import com.calnovo.database_app.model.dao.UserTable
import data.AuthenticationDatabaseRepository
import database.DatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserLocalDataSource @Inject constructor(private val databaseHelper: DatabaseHelper): AuthenticationDatabaseRepository {

    override suspend fun saveUser(user: UserTable) {
        databaseHelper.userDao().createOrUpdate(user)
    }

    override suspend fun getUserTable(): UserTable {
        val users = databaseHelper.userDao().queryForAll()
        // first() throws NoSuchElementException when the table holds no rows, so call this only
        // after saveUser has stored one.
        return users.first()
    }

    override suspend fun clearUserTable() {
        val dao = databaseHelper.userDao()
        dao.delete(dao.deleteBuilder().prepare())
    }

}
