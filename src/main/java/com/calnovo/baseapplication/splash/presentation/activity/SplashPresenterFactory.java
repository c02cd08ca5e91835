/*
 * Handles the deep-link init callback for the splash screen: it opens the link under the
 * "deeplink_url" key through the activity's presenter and otherwise runs the navigator action.
 */
package com.calnovo.baseapplication.splash.presentation.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import deeplink.BranchIo;

import org.json.JSONObject;

// Listener bound to the splash activity and the action it was created with.
public final class SplashPresenterFactory implements BranchIo.BranchListener {
  public final SplashActivity activity;
  public final Function0<Unit> navigator;

  public SplashPresenterFactory(SplashActivity activity, Function0<Unit> navigator) {
    this.activity = activity;
    this.navigator = navigator;
  }

  @Override
  public void onInitFinished(JSONObject referringParams, String error) {
    try {
      activity.getPresenter().openDeepLink(referringParams.getString("deeplink_url"));
    } catch (Exception jsonException) {
      navigator.invoke();
    }
  }
}
