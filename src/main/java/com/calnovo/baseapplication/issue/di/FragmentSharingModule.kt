/*
 * Dagger module for a fragment: the fragment is cast to SubscriptionListView,
 * SubscriptionModesDialogPresenter is bound as MagazineSubscriptionPresenter, and FlowController
 * is taken from the sharing repository provider.
 */
package com.calnovo.baseapplication.issue.di

import androidx.fragment.app.Fragment
import app.flow.FlowController
import app.presentation.MagazineSubscriptionPresenter
import app.presentation.SubscriptionListView
import com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider
import com.calnovo.baseapplication.issue.presentation.presenter.SubscriptionModesDialogPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface FragmentSharingModule {

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): SubscriptionListView {
            // Throws ClassCastException if the fragment does not implement SubscriptionListView.
            return fragment as SubscriptionListView
        }

        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingRepositoryProvider): FlowController {
            // Unscoped, so each injection calls getSharingRepository again.
            return sharingRepositoryInteractor.getSharingRepository()
        }
    }

    @Binds abstract fun bindPresenter(subscriptionPresenter: SubscriptionModesDialogPresenter): MagazineSubscriptionPresenter
}
