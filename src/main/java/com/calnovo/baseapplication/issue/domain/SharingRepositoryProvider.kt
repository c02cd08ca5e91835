/*
 * Chooses and caches the sharing implementation. When the configuration enables BranchIO, a class
 * is created by name through the reflective instantiator, using the same four dependencies the
 * basic implementation takes. If BranchIO is off or that class is missing, the basic
 * implementation is used. Later calls and initialize reuse the cached instance.
 */
package com.calnovo.baseapplication.issue.domain

import android.app.Application
import android.util.Log

import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl

import app.flow.FlowStateStore
import app.flow.FlowController
import app.reflect2.ReflectiveInstantiator
import analytics4.AnalyticsTracker
import config.ConfigurationRepository

import javax.inject.Inject

class SharingRepositoryProvider @Inject constructor(
    private val reflectionManager: ReflectiveInstantiator,
    private val configurationRepository: ConfigurationRepository,
    private val sharingConfigurationRepository: FlowStateStore,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val application: Application
) {

    /**
     * Null until the first getSharingRepository call, then holds the chosen implementation.
     */
    private var sharingRepository: FlowController? = null

    private fun getBasicSharingRepository(): FlowController {
        return BasicSharingRepositoryImpl(
            configurationRepository,
            sharingConfigurationRepository,
            calnovoAnalyticsRepository,
            application
        )
    }

    private fun getBranchIoSharingRepository(): FlowController? {
        var branchIOModule: FlowController? = null

        // With the flag off, no reflection happens, and the null result sends the caller to basic
        // sharing.
        if(configurationRepository.isBranchIoEnabled()) {
            try {
                branchIOModule = reflectionManager.getClass(
                    "com.calnovo.sharing.branchio.repository.BranchIoSharingRepositoryImpl",
                    configurationRepository,
                    sharingConfigurationRepository,
                    calnovoAnalyticsRepository,
                    application
                ) as FlowController
                Log.i("SharingRepository", "BranchIO Sharing Module successfully loaded")
            } catch (e: ClassNotFoundException) {
                Log.w("SharingRepository", "BranchIO Sharing Module was not present")
            }
        }

        return branchIOModule
    }


    fun getSharingRepository(): FlowController {
        if(this.sharingRepository == null) {
            // Prefer the BranchIO module when it is available, otherwise fall back to basic sharing
            this.sharingRepository = listOfNotNull(
                getBranchIoSharingRepository(),
                getBasicSharingRepository()
            ).first()
        }

        return this.sharingRepository!!
    }

    fun initialize() {
        // Also triggers the one-time selection if no implementation has been chosen yet.
        getSharingRepository().reset()
    }
}
