/*
 * All calls suspend, so they run inside a coroutine; getUserTable returns a non-null row.
 */
package data

import com.calnovo.database_app.model.dao.UserTable

/** The signed-in user stored in the app database (implemented by app.data.user.UserLocalDataSource). */
interface AuthenticationDatabaseRepository {
    suspend fun saveUser(user: UserTable)
    suspend fun getUserTable(): UserTable
    suspend fun clearUserTable()
}
