/*
 * Dagger module for an issue list activity: one Activity is cast to both IssueListView and
 * IssueDetailView, FlowController comes from the sharing repository provider, and concrete
 * tracker, interactor and presenter classes are bound to their interfaces.
 */
package com.calnovo.baseapplication.issue.di

import android.app.Activity
import app.flow.FlowController
import app.follow.FollowAnalyticsTracker
import app.follow.DefaultFollowAnalyticsTracker
import app.presentation.IssueDetailPresenter
import app.presentation.IssueDetailView
import app.presentation.IssueListView
import com.calnovo.baseapplication.issue.domain.IssueInteractor
import com.calnovo.baseapplication.issue.domain.IssueListInteractor
import com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface IssueListModule {

    @Module
    companion object {
        @Provides
        fun provideIssueListContract(activity: Activity): IssueListView {
            // This cast and the one below use the same activity, so it must implement both view
            // interfaces or injection throws ClassCastException.
            return activity as IssueListView
        }

        @Provides
        fun provideMagazineProfileHybridView(activity: Activity): IssueDetailView {
            return activity as IssueDetailView
        }

        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingRepositoryProvider): FlowController {
            // Unscoped, so each request calls getSharingRepository again.
            return sharingRepositoryInteractor.getSharingRepository()
        }
    }

    @Binds abstract fun bindFollowItemTracker(tracker: DefaultFollowAnalyticsTracker): FollowAnalyticsTracker

    /**
     * Consumers asking for IssueInteractor receive IssueListInteractor.
     */
    @Binds abstract fun bindBaseIssueListInteractor(issueListInteractor: IssueListInteractor): IssueInteractor

    @Binds abstract fun bindMagazineProfilePresenter(magazineProfilePresenter: MagazineProfilePresenter): IssueDetailPresenter
}
