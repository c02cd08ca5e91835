/*
 * Implements SignUpInteractor for the Gigya flow. doSignUp creates a Gigya account and hands its
 * uid and signature to GigyaAuthenticationInteractor for backend registration. It then stores the
 * returned user locally and passes its id to the SDK, the session and analytics. The other methods
 * supply configuration: the consent check reads the country part of the session's subscription
 * token, and the override methods return Gigya-specific string resources for the sign-up form.
 */
package com.calnovo.baseapplication.user.domain.signup

import android.app.Application

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.database_app.model.dao.UserTable

import data.AuthenticationDatabaseRepository
import data.ProjectConfigurationRepository

import app.network.api.GigyaAccountApi

import analytics3.AnalyticsTracker

import user.AccessLevel
import user.UserSession

import javax.inject.Inject

class GigyaSignUpInteractor @Inject constructor(
  private val application: Application,
  private val gigyaAuthenticationService: GigyaAccountApi,
  private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
  private val authenticationConfigurationInteractor: AuthOptionsInteractor,
  private val gigyaAuthenticationInteractor: GigyaAuthenticationInteractor,
  private val userManagerRepository: UserSession,
  private val projectConfigurationRepository: ProjectConfigurationRepository,
  private val calnovoSdkInteractor: CalnovoSdkInteractor,
  private val calnovoAnalyticsRepository: AnalyticsTracker,
  private val analyticsTrackerManager: AnalyticsTrackerManager,
) : SignUpInteractor {

  // Second "_"-separated part of the token; empty when the token has no "_"
  private fun extractCountryCode(token: String) =
    if (token.contains("_")) token.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] else ""

  /**
   * Example: a subscription token "abc_GB" yields "GB", and a token without an underscore yields
   * an empty country code; that value is what the configuration repository checks for an
   * explicit-consent requirement.
   */
  override suspend fun currentNewsstandRequiresExplicitConsent() =
    projectConfigurationRepository.requiresExplicitConsent(extractCountryCode(userManagerRepository.getSubscriptionToken()))

  override suspend fun doSignUp(
    email: String,
    password: String,
    optIn: Boolean,
    phone: String,
    firstName: String?,
    lastName: String?,
  ) {
    // The Gigya account must exist first because its response supplies the uid, timestamp and
    // signature that backend registration needs; a null field there throws before anything is
    // stored.
    val response = gigyaAuthenticationService.registerGigyaAccount(email, password, firstName!!, lastName!!, optIn)
    val uid = response.uid!!
    // The timestamp is converted to text because the backend signup takes it as a String.
    val signatureTimestamp = response.signatureTimestamp!!.toString()
    val uidSignature = response.uidSignature!!
    val userDto = gigyaAuthenticationInteractor.signup(uid, signatureTimestamp, uidSignature)
    // The local row copies the backend's values, so first and last name are the empty strings set
    // by GigyaAuthenticationInteractor.
    val userTable = UserTable()

    userTable.apply {
      this.email = userDto.email
      this.firstName = userDto.firstName
      this.lastName = userDto.lastName
      this.id = userDto.id
      remoteIdentifier = userDto.remoteIdentifier
    }
    val calnovoAnalyticsLoginTypeValue = application.getString(R.string.an_value_sign_in_type_gigya)
    // The backend user id goes to the SDK, the local database, the session and both analytics
    // trackers in this order; a failure midway leaves the earlier steps applied.
    calnovoSdkInteractor.signIn(userDto.id)
    authenticationDatabaseRepository.saveUser(userTable)
    userManagerRepository.setUserId(userDto.id)
    userManagerRepository.setAccessLevel(AccessLevel.USER)
    calnovoAnalyticsRepository.setUserId(userDto.id)
    analyticsTrackerManager.login(userDto.id)
    userManagerRepository.setUserEmail(calnovoAnalyticsLoginTypeValue)
  }

  override fun getProperAuthOptions(): List<Int> {
    return authenticationConfigurationInteractor.authViewTypeSignInOptions
  }

  override fun overrideOptInText(): Int? {
    return R.string.gigya_sign_up_opt_in
  }

  override fun overrideLegalText(): Int? {
    return R.string.gigya_sign_up_terms_and_conditions_and_cookies
  }

  override fun overrideTexts(): HashMap<AuthTextKey, Int> {
    return hashMapOf(
      AuthTextKey.Title to R.string.gigya_sign_up_title,
      AuthTextKey.BodyText to R.string.gigya_sign_up_text,
      AuthTextKey.ActionButton to R.string.gigya_sign_up_button,
      AuthTextKey.EmailHint to R.string.gigya_email_hint,
      AuthTextKey.FirstNameHint to R.string.gigya_first_name_hint,
      AuthTextKey.LastNameHint to R.string.gigya_last_name_hint,
      AuthTextKey.PasswordHint to R.string.gigya_password_hint,
      AuthTextKey.ConfirmPasswordHint to R.string.gigya_confirm_password_hint,
    )
  }

  override fun passwordValidationRule(): Int {
    return R.string.gigya_password_rule
  }
}
