/*
 * Application entry point that, in onCreate, runs the app initializer, sets up Gigya only when
 * configuration enables it, turns on vector drawable compat and pins light mode. Both injected
 * fields must be set before onCreate reaches initializeApplication, or lateinit access throws.
 */
package com.calnovo.baseapplication.initialization.presentation.view

import androidx.appcompat.app.AppCompatDelegate
import com.gigya.android.sdk.Gigya
import com.calnovo.services.model.response.GigyaAccountDto
import config.ConfigurationRepository
import initialization.ApplicationInitializer
import javax.inject.Inject

open class CalnovoApplication : ComponentApplication() {
    @Inject lateinit var applicationPresenter: ApplicationInitializer
    @Inject lateinit var configurationRepository: ConfigurationRepository

    private fun initializeApplication() {
        applicationPresenter.initializeCalnovoApplication()
        initializeGigyaIfNeeded()
    }

    private fun initializeGigyaIfNeeded() {
        // Gigya is given the application before getInstance, which is called with GigyaAccountDto
        // as the account type.
        if (configurationRepository.isGigyaEnabled()) {
            Gigya.setApplication(this)
            Gigya.getInstance(GigyaAccountDto::class.java)
        }
    }

    private fun setViews() = AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    override fun onCreate() {
        super.onCreate()
        initializeApplication()
        setViews()
        // MODE_NIGHT_NO keeps the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
