/*
 * Dagger module for the third-party licenses screen. The view is obtained by casting the injected
 * Activity, and the presenter interface is bound to ThirdPartyLicensePresenter.
 */
package com.calnovo.baseapplication.settings.di

import android.app.Activity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLicenseView
import com.calnovo.baseapplication.settings.presentation.presenter.ThirdPartyLicensePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SettingsModule {

  companion object {
    @Provides
    fun provideView(activity: Activity): ThirdPartyLicenseView {
      // Throws ClassCastException if the hosting activity does not implement
      // ThirdPartyLicenseView.
      return activity as ThirdPartyLicenseView
    }
  }

  @Binds
  fun bindPresenter(presenter: ThirdPartyLicensePresenter): ThirdPartyLibrariesPresenter
}
