/*
 * Saves the same categories from several threads at once and expects no exception and no duplicate
 * rows.
 */
package app.data.user

import android.app.Application
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.ddo.CategoryDdo
import database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/** The categories the shop's strip and the Search tab both load and store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryDatabaseRepositoryTest {

    @Test
    fun savesAtOnceEachStoreTheWholeList() {
        val helper = DatabaseHelper(RuntimeEnvironment.getApplication())
        val repository = LibraryDatabaseRepository(helper, NewsstandDatabaseConverter())
        // Ids run from 101 to 120, and every save sends these same ids.
        val categories = (1..20).map { CategoryDdo(100 + it, "Category $it", "") }
        // An exception thrown inside a thread cannot fail the test, so each one is counted here
        // and checked afterwards.
        val failures = AtomicInteger()
        val loads = (1..4).map {
            Thread { repeat(10) { try { runBlocking { repository.saveCategories(categories) } } catch (e: Exception) { failures.incrementAndGet() } } }
        }
        loads.forEach { it.start() }
        loads.forEach { it.join() }
        assertEquals(0, failures.get())
        // Twenty rows after forty saves of twenty categories means each save replaces the stored
        // list. Appending would leave more rows.
        assertEquals(20L, helper.categoriesDao().countOf())
    }
}
