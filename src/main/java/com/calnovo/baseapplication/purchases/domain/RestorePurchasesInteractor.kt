/*
 * Restores a user's Google in-app purchases, then sets the library sync flag to false, then
 * records a restore-purchases analytics action.
 */
package com.calnovo.baseapplication.purchases.domain

import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import payments.GoogleInAppPurchaseInteractor
import javax.inject.Inject

class RestorePurchasesInteractor @Inject constructor(
        private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
        private val syncLibraryServiceRepository: LibrarySyncManager,
        private val calnovoAnalyticsRepository: AnalyticsTracker
) {

    suspend fun restorePurchases(userId: Long) {
        // If this call throws, the function stops here, so the sync flag and the analytics event
        // are skipped.
        googleInAppPurchaseInteractor.restorePurchases(userId)

        syncLibraryServiceRepository.saveSyncLibrary(false)

        calnovoAnalyticsRepository.trackAction(R.string.an_action_restore_purchases)
    }
}
