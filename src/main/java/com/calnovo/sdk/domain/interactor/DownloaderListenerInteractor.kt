/*
 * Keeps a list of DownloaderListener objects held through weak references and passes each download
 * notification to every listener that is still alive. add and remove change the list while holding
 * its lock. Each notify method copies the list under that same lock and then calls the listeners
 * outside it. A listener can therefore add or remove listeners during a callback without causing a
 * ConcurrentModificationException, and no listener code runs while the lock is held. Collected
 * listeners are skipped when notifying, but their entries stay in the list until remove is called
 * with an equal wrapper.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.common.util.WeakRefWithEquals
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

import java.util.ArrayList

open class DownloaderListenerInteractor {

    /**
     * The list is also the lock object. The references are weak, so registering a listener does
     * not keep it alive, and the caller must hold its own strong reference or callbacks will stop
     * once the listener is collected.
     */
    private val listeners = arrayListOf<WeakRefWithEquals<DownloaderListener>>()

    fun notifyOnIssueCompleted(issueId: Int, mode: Int) {
        // The copy is a snapshot: a listener added or removed after this point is not seen in this
        // round of notification.
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            // get() returns null once the listener has been garbage collected, and that entry is
            // skipped.
            val listener = listenerRef.get() ?: continue
            listener.onIssueCompleted(issueId, mode)
        }
    }

    fun notifyOnFinished() {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onFinished()
        }
    }

    fun notifyOnIssueStopped(issueId: Int, mode: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onIssueStopped(issueId, mode)
        }
    }

    fun notifyOnError(issueId: Int, mode: Int, exception: Exception) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onError(issueId, mode, exception)
        }
    }

    fun notifyOnIssueStarted(issueId: Int, mode: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onIssueStarted(issueId, mode)
        }
    }

    fun notifyOnProgressChanged(issueId: Int, mode: Int, progress: Float, file: String) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onProgressChanged(issueId, mode, progress, file)
        }
    }

    fun notifyOnStoryCompleted(issueId: Int, storyId: Int, progress: Int, total: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onStoryCompleted(issueId, storyId, progress, total)
        }
    }

    fun notifyOnAllStoriesCompleted(issueId: Int, progress: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onAllStoriesCompleted(issueId, progress)
        }
    }

    fun notifyOnAllPagesCompleted(issueId: Int, total: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onAllPdfPagesCompleted(issueId, total)
        }
    }

    fun notifyOnPdfPageCompleted(issueId: Int, total: Int, progress: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onPdfPageCompleted(issueId, total, progress)
        }
    }

    fun notifyOnPause(issueId: Int, mode: Int) {
        val listenerList = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listenerRef in listenerList) {
            val listener = listenerRef.get() ?: continue
            listener.onPause(issueId, mode)
        }
    }

    fun add(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            val weakRef = WeakRefWithEquals(downloaderListener)
            // The duplicate check uses WeakRefWithEquals equality, so a listener that compares
            // equal to one already registered is not added a second time.
            if (!listeners.contains(weakRef)) {
                listeners.add(weakRef)
            }
        }
    }

    fun remove(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            val weakRef = WeakRefWithEquals(downloaderListener)
            // Removes an entry equal to a fresh wrapper around the same listener. If the listener
            // was never added, the list stays unchanged.
            listeners.remove(weakRef)
        }
    }
}
