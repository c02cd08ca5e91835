/*
 * Dagger module that binds the payments manager to a GiapManager built from the activity and a
 * lazily resolved GiapRepository.
 */
package app.payments.di

import android.app.Activity
import billing.GiapRepository
import billing2.GiapManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import payments.PaymentsManager

@Module
interface PaymentsModule {

    companion object {

        /**
         * Casts the PaymentsManager built by createGiapManager back to its concrete GiapManager
         * type.
         */
        @Provides
        fun provideGiapManager(provider: Provider<PaymentsManager>): GiapManager =
            provider.get() as GiapManager

        @Provides
        fun createGiapManager(
            activity: Activity,
            googleIapRepository: Lazy<GiapRepository>
        ): PaymentsManager = GiapManager(
            activity,
            googleIapRepository
        )
    }
}
