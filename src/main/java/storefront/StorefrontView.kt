/*
 * Contract the storefront screen implements so it can be updated from outside. It combines
 * LoadingView, ErrorListener and ConnectionListener and redeclares their loading, error and
 * connectivity callbacks. It adds rendering of catalog lists, refresh, ghost mode, story error
 * reporting, and snackbars by resource id. It also exposes screen strings and an optional Context.
 */
package storefront

import android.content.Context
import app.banner.ArticleEntity
import app.model.CatalogEntry
import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import com.calnovo.baseapplication.home.domain.service.ConnectionListener

/**
 * Manages state of view
 */
interface StorefrontView : LoadingView, ErrorListener, ConnectionListener {
    fun loadStorefrontLists(lists: List<CatalogEntry>)

    fun refresh()

    val sourceScreen: String

    val signInTitle: String

    fun showGhostMode()

    fun onSubscriptionDeeplinkOpened(subscriptionId: Int)

    fun onGetStoryError(article: ArticleEntity, message: String, error: Throwable?)

    fun showSnackbar(messageRes: Int)

    /**
     * This is nullable, so callers must handle the case where no Context is available.
     */
    val viewContext: Context?

    fun onGetStoryNetworkError(article: ArticleEntity)

    fun onGetStoryUnexpectedError(article: ArticleEntity)

    override fun hideLoading()

    override fun showLoading(show: Boolean)

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun onConnectionAvailable()

    override fun onConnectionLost()
}
