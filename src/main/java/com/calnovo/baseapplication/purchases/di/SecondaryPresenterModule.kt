/*
 * Sets up Dagger for the manage-payment-method screen: a request for ManagePaymentMethodPresenter
 * gets a PaymentSummaryPresenter, and the view is the injected Activity.
 */
package com.calnovo.baseapplication.purchases.di

import android.app.Activity
import com.calnovo.baseapplication.purchases.presentation.presenter.PaymentSummaryPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.payment.DeletePaymentMethodView
import app.payment.ManagePaymentMethodPresenter

@Module
interface SecondaryPresenterModule {

    @Binds
    fun bindPresenter(presenter: PaymentSummaryPresenter): ManagePaymentMethodPresenter

    companion object {
        @Provides
        fun provideView(activity: Activity) = activity as DeletePaymentMethodView
    }
}
