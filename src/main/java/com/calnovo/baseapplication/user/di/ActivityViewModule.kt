/*
 * Supplies the change-password screen's Dagger bindings: the presenter contract resolves to the
 * ChangePasswordPresenter implementation, aliased on import because the interface has the same
 * simple name, and the view is the host Activity cast to ChangePasswordView.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter as ChangePasswordPresenterImpl
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ActivityViewModule {

    @Binds
    fun bindPresenter(presenter: ChangePasswordPresenterImpl): com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter

    companion object {

        @Provides
        fun provideView(activity: Activity): ChangePasswordView = activity as ChangePasswordView
    }
}
