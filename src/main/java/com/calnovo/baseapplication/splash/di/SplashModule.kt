package com.calnovo.baseapplication.splash.di

import android.app.Activity
import app.userid.Auth0UserIdFormatter
import app.userid.PassthroughUserIdFormatter
import app.userid.PlainUserIdFormatter
import app.userid.RawUserIdFormatter
import com.calnovo.baseapplication.splash.domain.RemoteIdInteractor
import com.calnovo.baseapplication.splash.presentation.activity.SplashView
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenterImpl
import config.ConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The `SplashModule` contains all the dependencies required for the
 * correct functionality of the Splash module.
 */
@Module
interface SplashModule {

  /**
   * Binds a [SplashPresenterImpl] implementation to the corresponding
   * [SplashPresenter] interface.
   * @param presenter [SplashPresenterImpl] implementation to bind.
   * @return the given [SplashPresenterImpl] presenter.
   */
  @Binds
  fun bindPresenter(presenter: SplashPresenterImpl): SplashPresenter

  /**
   * The companion object contains all the dependencies required for the
   * correct functionality of the Splash module that can be provided without an instance
   * of this module.
   */
  @Module
  companion object {

    /**
     * Provides a [SplashActivity] implementation to the corresponding
     * [SplashView] interface.
     * @param activity [SplashActivity] implementation to provide.
     * @return the given [SplashActivity] view.
     */
    @Provides
    fun provideView(activity: Activity) = activity as SplashView

    /**
     * Provides a [RemoteIdInteractor] with the remote id formatter matching the identity
     * service enabled.
     * @param configurationRepository repository with the current Configuration.
     * @param auth0RemoteIdFormatter formatter used when Auth0 is enabled.
     * @param fhRemoteIdFormatter formatter used when an FH client id is set.
     * @param gigyaRemoteIdFormatter formatter used when Gigya is enabled.
     * @param unknownRemoteIdFormatter formatter used in any other case.
     * @return the [RemoteIdInteractor] with the formatter for the identity service enabled.
     */
    @Provides
    fun provideRemoteIdInteractor(
      configurationRepository: ConfigurationRepository,
      auth0RemoteIdFormatter: Auth0UserIdFormatter,
      fhRemoteIdFormatter: PassthroughUserIdFormatter,
      gigyaRemoteIdFormatter: RawUserIdFormatter,
      unknownRemoteIdFormatter: PlainUserIdFormatter
    ) : RemoteIdInteractor {
      // The branches are checked in order and the first match wins, so Auth0 takes precedence over
      // an FH client id, which takes precedence over Gigya, even when several are configured at
      // once.
      val remoteIdFormatter = when {
        configurationRepository.isAuth0Enabled() -> {
          auth0RemoteIdFormatter
        }
        // Only a non-empty FH client id selects this formatter; an empty string falls through to
        // the Gigya check.
        configurationRepository.getFhClientId().isNotEmpty() -> {
          fhRemoteIdFormatter
        }
        configurationRepository.isGigyaEnabled() -> {
          gigyaRemoteIdFormatter
        }
        else -> {
          // Reached when no identity service is detected, so the interactor always receives a
          // formatter and never a null one.
          unknownRemoteIdFormatter
        }
      }

      // The formatter is chosen once, when this provider runs, so configuration changes made later
      // do not affect an interactor that has already been created.
      return RemoteIdInteractor(remoteIdFormatter)
    }
  }
}
