/*
 * Dagger module for a checkout activity: the Activity is cast to CheckoutView, and
 * PurchaseConfirmationPresenter is bound as CheckoutPresenter.
 */
package com.calnovo.baseapplication.issue.di

import android.app.Activity
import app.presentation.CheckoutPresenter
import app.presentation.CheckoutView
import com.calnovo.baseapplication.issue.presentation.presenter.PurchaseConfirmationPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface MagazineProfileModule {

    @Module
    companion object {

        @Provides
        fun provideView(activity: Activity): CheckoutView {
            // Throws ClassCastException if the activity does not implement CheckoutView.
            return activity as CheckoutView
        }
    }

    @Binds abstract fun providePresenter(checkoutPresenter: PurchaseConfirmationPresenter): CheckoutPresenter
}
