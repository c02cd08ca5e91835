/*
 * Web-view reader for an external article that adds an author name and a share menu item. The
 * author comes from the launch intent on first creation and from the saved bundle after
 * recreation, where onSaveInstanceState also stores the title, the url and the web view state. The
 * share item appears only when a share listener is configured and both author and url are
 * non-empty; tapping it hands the listener the title, author and url.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import share.ListId
import share.ShareArticleData

class ExternalArticleActivity : ReaderWebViewActivity() {

    private var authorName = ""

    override fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (intent.extras?.containsKey("EXTRA_AUTHOR") == true) {
                authorName = intent.extras?.getString("EXTRA_AUTHOR").orEmpty()
            }
        } else {
            // The !! relies on onSaveInstanceState having stored the author, which it does on
            // every save.
            authorName = savedInstanceState.getString("EXTRA_AUTHOR")!!
        }
        super.checkRestoringState(savedInstanceState)
    }

    /**
     * Evaluated each time the menu is built, so a later change to authorName or url shows only
     * after the menu is rebuilt.
     */
    private fun getShowMenuShare(): Boolean {
        return CalnovoPro.sdk().preferences.shareActionListener != null && !authorName.isNullOrEmpty() && !this.url.isNullOrEmpty()
    }

    private fun onClickMenuShare() {
        val shareData = ShareArticleData(
            title, "", "",
            0, 0, 0, ListId.UnspecifiedListId, authorName, url
        )
        CalnovoPro.sdk().preferences.shareActionListener?.share(this, shareData)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_webview_reader, menu)
        menu?.let {
            menu.findItem(R.id.item_menu_share)?.let { menuItem -> menuItem.isVisible = getShowMenuShare() }
        }

        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EXTRA_TITLE", title)
        outState.putString("EXTRA_AUTHOR", authorName)
        outState.putString("EXTRA_URL", url)

        readerWebViewActivity.webview.saveState(outState)
    }
}
