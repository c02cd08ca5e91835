/*
 * Supplies the Aycr subscription page's view and presenter: the hosting Activity serves as the
 * AycrView, and AycrStartReadingPresenter is declared as the AycrPresenter.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.di

import android.app.Activity
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrPresenter
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrView
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter.AycrStartReadingPresenter

internal interface AycrSubscriptionModule {

  companion object {
    fun provideView(activity: Activity): AycrView {
      // Throws ClassCastException unless the activity implements AycrView.
      return activity as AycrView
    }
  }

  fun bindPresenter(presenter: AycrStartReadingPresenter): AycrPresenter

}
