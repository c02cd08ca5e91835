/*
 * Declares the presenter contract for the home screen, joining the base presenter lifecycle with
 * connectivity callbacks. Besides connection and service-registration hooks, it exposes login
 * state, session start, a tab-shown notification, entry points that open issues, articles,
 * featured lists and deep links, and cancellation of a running task.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.sdk.domain.model.external.ArticleInformation
import app.navigation2.HomeNavigator
import app.network.ConnectivityListener
import coroutine.CalnovoTask

interface HomePresenter : Presenter, ConnectivityListener {

    override fun onConnectionAvailable()

    override fun onConnectionLost()

    fun unregisterServices()

    fun registerServices()

    override fun onDestroy()

    fun isUserLogged(): Boolean

    fun openMagazineProfileOrReader(publicationId: Int, issueId: Int, pageId: Int?, articleId: Int?, code: String)

    fun openFeaturedArticle(publicationId: Int, articleId: Int, code: String)

    fun cancelTask(task: CalnovoTask)

    fun isLatestNewsIncluded(): Boolean

    fun registerSessionStart()

    fun onFragmentShown(tab: HomeNavigator.HomeTab)

    fun openFeaturedArticlesList(code: String)

    fun openDeepLink(deepLink: String)

    fun openIssueDetail(articleInformation: ArticleInformation, code: String)
}
