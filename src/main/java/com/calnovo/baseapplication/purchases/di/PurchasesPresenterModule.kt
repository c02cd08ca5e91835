/*
 * Sets up Dagger for the add-payment-method screen: a request for PaymentMethodPresenter gets an
 * AddPaymentMethodPresenter, and the view is the injected Activity itself.
 */
package com.calnovo.baseapplication.purchases.di

import android.app.Activity
import com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.payment.PaymentMethodFormView
import app.payment.PaymentMethodPresenter

@Module
interface PurchasesPresenterModule {

    @Binds
    fun bindPresenter(presenter: AddPaymentMethodPresenter): PaymentMethodPresenter

    companion object {
        @Provides
        fun provideView(activity: Activity) = activity as PaymentMethodFormView
    }
}
