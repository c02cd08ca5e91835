/*
 * Runs the contextual action bar for bulk actions in one library tab. onCreateActionMode inflates
 * the bulk menu, then onPrepareActionMode and onSelectedItemsChanged configure it for the fixed
 * tab. That setup shows, hides, enables and tints the download, archive, unarchive and delete
 * items and rebinds the four click lambdas. onActionItemClicked only calls those lambdas, which
 * forward to LibraryActionModeListener. Enabled states are stored by the setters and read only
 * during setup, so they must be set before onSelectedItemsChanged or a prepare pass for the menu
 * to reflect them.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.sdk.R as SdkR

class LibraryActionModeCallback(private val context: Context?,
                                private val libraryTabId: LibraryTabId,
                                private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    // Keys: 0 = download, 1 = delete, 2 = archive, 3 = unarchive
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()
    /**
     * Each click lambda is null until the first setup pass and is replaced on every pass. Hidden
     * items get an empty lambda.
     */
    private var archiveActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var downloadActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    /**
     * The four known item ids are always reported as handled, even when their lambda is still null
     * or empty. Any other id returns false so the system can handle it.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download -> {
                downloadActionListener?.invoke()
                return true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                return true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                return true
            }
            SdkR.id.action_delete -> {
                deleteActionListener?.invoke()
                return true
            }
        }
        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Ending the mode is passed straight to the listener, and the click lambdas are kept.
        libraryActionModeListener.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Call this after the selection changes, once the enabled setters have been updated, to re-run
     * setup against the live menu.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    private fun setupActionMode(menu: Menu) {
        // Tabs not listed leave the menu as inflated and the lambdas untouched. Clicks on its
        // items are then consumed but do nothing.
        when (libraryTabId) {
            LibraryTabId.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTabId.BOOKMARKS -> setUpBookmarksActionMode(menu)
            LibraryTabId.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTabId.ARCHIVED -> setUpArchivedActionMode(menu)
            else -> {}
        }
    }

    /**
     * The issues tab shows download, archive and delete with their stored enabled states and hides
     * unarchive. Items it does not hide keep whatever visibility they already have.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).let {
            setupMenuItem(it, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
            downloadActionListener = {
                libraryActionModeListener.onBulkDownloadClicked()
            }
        }

        menu.findItem(R.id.action_archive).let {
            setupMenuItem(it, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
            archiveActionListener = {
                libraryActionModeListener.onBulkArchivedClicked()
            }
        }

        menu.findItem(R.id.action_unarchive).let {
            it.isVisible = false
            unArchiveActionListener = { }
        }

        menu.findItem(SdkR.id.action_delete).let {
            setupMenuItem(it, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {
                libraryActionModeListener.onBulkDeleteClicked()
            }
        }
    }

    private fun setUpBookmarksActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).let {
            it.isVisible = false
            downloadActionListener = { }
        }

        menu.findItem(R.id.action_archive).let {
            it.isVisible = false
            archiveActionListener = { }
        }

        menu.findItem(R.id.action_unarchive).let {
            it.isVisible = false
            unArchiveActionListener = { }
        }

        menu.findItem(SdkR.id.action_delete).let {
            // Delete is made visible explicitly here. This is the only place an item's visibility
            // is set to true.
            it.isVisible = true
            setupMenuItem(it, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {
                libraryActionModeListener.onBulkDeleteClicked()
            }
        }
    }

    /**
     * The downloaded tab hides download and offers archive, unarchive and delete.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).let {
            it.isVisible = false
            downloadActionListener = { }
        }

        menu.findItem(R.id.action_archive).let {
            setupMenuItem(it, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
            archiveActionListener = {
                libraryActionModeListener.onBulkArchivedClicked()
            }
        }

        menu.findItem(R.id.action_unarchive).let {
            setupMenuItem(it, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
            unArchiveActionListener = {
                libraryActionModeListener.onBulkUnArchivedClicked()
            }
        }

        menu.findItem(SdkR.id.action_delete).let {
            setupMenuItem(it, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {
                libraryActionModeListener.onBulkDeleteClicked()
            }
        }
    }

    /**
     * The archived tab hides archive and offers download, unarchive and delete.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).let {
            setupMenuItem(it, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
            downloadActionListener = {
                libraryActionModeListener.onBulkDownloadClicked()
            }
        }

        menu.findItem(R.id.action_archive).let {
            it.isVisible = false
            archiveActionListener = { }
        }

        menu.findItem(R.id.action_unarchive).let {
            setupMenuItem(it, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
            unArchiveActionListener = {
                libraryActionModeListener.onBulkUnArchivedClicked()
            }
        }

        menu.findItem(SdkR.id.action_delete).let {
            setupMenuItem(it, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {
                libraryActionModeListener.onBulkDeleteClicked()
            }
        }
    }

    private fun setupMenuItem(menuItem: MenuItem, idIcon: Int, isEnabled: Boolean) {
        // Example: with isEnabled false the item is disabled and its icon is tinted with
        // tertiary_label. With true it is enabled and tinted with secondary_label.
        val iconColor = if (isEnabled) SdkR.color.secondary_label else SdkR.color.tertiary_label
        menuItem.isEnabled = isEnabled
        // Without a context no tinted drawable is made, so the item keeps its existing icon while
        // its enabled flag is still updated.
        val drawable: Drawable? = context?.tintIcon(idIcon, iconColor)
        drawable?.let { menuItem.icon = it }
    }

    fun setDownloadMenuItemEnabled(isDownloadMenuItemEnabled: Boolean) {
        enabledIconsMap[0] = isDownloadMenuItemEnabled
    }

    fun setDeleteMenuItemEnabled(isDeleteMenuItemEnabled: Boolean) {
        enabledIconsMap[1] = isDeleteMenuItemEnabled
    }

    fun setArchiveMenuItemEnabled(isArchiveMenuItemEnabled: Boolean) {
        enabledIconsMap[2] = isArchiveMenuItemEnabled
    }

    fun setUnarchiveMenuItemEnabled(isUnarchiveMenuItemEnabled: Boolean) {
        enabledIconsMap[3] = isUnarchiveMenuItemEnabled
    }

    /**
     * A flag that was never set reads as false, so its item starts disabled. For example, without
     * a call to setDownloadMenuItemEnabled the download item is greyed out.
     */
    fun isDownloadMenuItemEnabled(): Boolean {
        return enabledIconsMap[0] ?: false
    }

    fun isDeleteMenuItemEnabled(): Boolean {
        return enabledIconsMap[1] ?: false
    }

    fun isArchiveMenuItemEnabled(): Boolean {
        return enabledIconsMap[2] ?: false
    }

    fun isUnarchiveMenuItemEnabled(): Boolean {
        return enabledIconsMap[3] ?: false
    }

    /**
     * Receives one callback per bulk action and one when the action mode ends. The unarchive
     * callback is reachable only from the downloaded and archived tabs, where that item is
     * configured.
     */
    interface LibraryActionModeListener {
        fun onBulkDownloadClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
        fun onBulkDeleteClicked()
        fun onDestroyActionMode()
    }
}
