package com.calnovo.baseapplication.splash.presentation.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.res.drawable.PushNotificationHelper
import app.ui.binding.SplashActivityBinding
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter
import deeplink.BranchIo
import javax.inject.Inject
import ui.extensions.LoadingDialogUtils

/**
 * Splash Activity.
 */
class SplashActivity : InjectableSplashActivity(), SplashView {
  /**
   * Assigned in onCreate before any view access; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var splashActivity: SplashActivityBinding

  @Inject
  override lateinit var presenter: SplashPresenter

  @Inject
  lateinit var dialogNavigator: DialogHelper

  /**
   * Set only after a Branch listener has run, so onStart skips the recheck on the first start and
   * performs it on later starts.
   */
  private var alreadyCheckedBranch = false

  override fun showRetryDialog() {
    // Not cancelable, so the user has to either retry loading the initial data or cancel, which
    // goes to Home.
    dialogNavigator.createDialogFromResource(
      resTitleId = R.string.network_error,
      resStyleId = R.string.warning,
      resPosButtonId = R.string.retry,
      onPositiveListener = DialogInterface.OnClickListener
          { _, _ -> presenter.getInitialData() },
      onNegativeListener = DialogInterface.OnClickListener
          { _, _ -> presenter.clickOnCancel() },
      isCancelable = false
    )
  }

  override fun finishActivity() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    splashActivity = SplashActivityBinding.inflate(layoutInflater)
    setContentView(splashActivity.root)

    LoadingDialogUtils.setStatusBarColor(
      this,
      ContextCompat.getColor(this, R.color.color_splash_background)
    )
    // Called after the content view is set, because the presenter's callbacks may show dialogs on
    // this activity.
    presenter.getInitialData()
  }

  /**
   * setIntent replaces the launch intent, so isOpenedFromPushNotification reads the newest intent
   * and not the one that started the activity.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Keep the new intent as the current one
    setIntent(intent)
    PushNotificationHelper.handleNewIntent(this, intent)
  }

  override fun onStart() {
    super.onStart()

    if (alreadyCheckedBranch) {
      recheckPendingBranchIoDeepLinks()
    }
  }

  private fun branchListener(callback: (() -> Unit)? = null): BranchIo.BranchListener {
    return BranchIo.BranchListener { referringParams, _ ->
      // If the Branch link data contain our custom key "deeplink_url"
      // open the deep link, otherwise run the given callback
      try {
        // The !! turns a null referringParams or a missing key into an exception, which routes to
        // the fallback callback; a missing JSON key also throws here.
        presenter.openDeepLink(referringParams?.getString("deeplink_url")!!)
      } catch (jsonException: Exception) {
        Log.i(TAG, "JSON exception, the key \"deeplink_url\" doesn't exist")
        // The callback is null for rechecks, so a recheck without a deep link does nothing.
        callback?.invoke()
      }
      // Set whether or not a deep link was found, which enables rechecks on later onStart calls.
      alreadyCheckedBranch = true
    }
  }

  override fun showInvalidVersionDialog() {
    dialogNavigator.showResMessage(
      messageResId = R.string.invalid_version_error,
      resStyleId = R.string.warning,
      resPosButtonId = R.string.go_to_play_store,
      onPositiveListener = { _, _ -> presenter.navigateToPlayStore() },
      isCancelable = false
    )
  }

  override fun recheckPendingBranchIoDeepLinks() {
    BranchIo.initSession(branchListener())
  }

  override fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit) {
    BranchIo.initSession(branchListener(runIfNoDeepLink))
  }

  override fun isOpenedFromPushNotification(): Boolean {
    return PushNotificationHelper.isFromPushNotification(intent)
  }
}
