/*
 * Declares the navigation, library-sync and task-cancelling actions a library presenter offers,
 * and redeclares onDestroy.
 */
package app.navigation5

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Interface Presenter for Library View
 */
interface LibraryPresenter : Presenter {

    fun goToLibrary()

    fun goToFaqsAndHelp()

    fun startLibrarySync()

    fun cancelTask(task: CalnovoTask)

    override fun onDestroy()
}
