/*
 * Sets up Dagger for restoring purchases: the user package's RestorePurchasesPresenter, imported
 * under an alias, backs the app.payment interface of the same name, and the view is the Activity.
 */
package com.calnovo.baseapplication.purchases.di

import android.app.Activity
import com.calnovo.baseapplication.user.presentation.presenter.RestorePurchasesPresenter as RestorePurchasesPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.payment.RestorePurchasesPresenter
import app.payment.RestorePurchasesView

@Module
interface UserPresenterModule {

    @Binds
    fun bindPresenter(presenter: RestorePurchasesPresenterImpl): RestorePurchasesPresenter


    companion object {
        @Provides
        fun provideView(activity: Activity) = activity as RestorePurchasesView
    }

}
